/*
 * Runnable posted on the gift dialog that ends the loading phase in three steps on the dialog's
 * views.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;

/**
 * Ends the gift dialog's loading phase: stops and hides the treasure box and shows the ad views.
 */
public class ShowAdRunnable implements Runnable {
    final DialogGift dialog;

    public ShowAdRunnable(DialogGift dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The gift timer is stopped before the views switch; getGiftTimer must not return null
        // here.
        DialogGift.getGiftTimer(this.dialog).stop();
        this.dialog.findViewById(R.id.treasure_box_loading).setVisibility(View.GONE);
        this.dialog.mLayoutContainer.setVisibility(View.VISIBLE);
    }
}
