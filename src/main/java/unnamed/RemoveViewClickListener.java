/*
 * Click listener that removes the activity's top overlay view from its window manager.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

/**
 * A tap on the top guide overlay removes it.
 */
public class RemoveViewClickListener implements View.OnClickListener {
    final ForceActivity activity;

    public RemoveViewClickListener(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Assumes the top overlay is still attached; removeView throws if it is not.
        activity.getWindowManager().removeView(ForceActivity.getTopOverlayView(activity));
    }
}
