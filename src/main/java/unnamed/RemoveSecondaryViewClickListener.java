/*
 * Click listener that removes the activity's bottom overlay view from its window manager.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

/**
 * A tap on the bottom guide overlay removes it.
 */
public class RemoveSecondaryViewClickListener implements View.OnClickListener {
    final ForceActivity activity;

    public RemoveSecondaryViewClickListener(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Assumes the bottom overlay is still attached; removeView throws if it is not.
        activity.getWindowManager().removeView(ForceActivity.getBottomOverlayView(activity));
    }
}
