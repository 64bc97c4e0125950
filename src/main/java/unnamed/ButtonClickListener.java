/*
 * Click listener for a tile's inner icon and name views; it hands the tap to the tile's
 * performButtonClick so both reach the same handler.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.view.bt.ImageButtonAnimation;

/**
 * Passes a tap on a tile's icon or name on to the tile, so the tile's own listener runs.
 */
public class ButtonClickListener implements View.OnClickListener {
    final ImageButtonAnimation button;

    public ButtonClickListener(ImageButtonAnimation button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.performButtonClick();
    }
}
