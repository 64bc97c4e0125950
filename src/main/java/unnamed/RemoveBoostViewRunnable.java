/*
 * Runnable that detaches the activity's top and bottom overlay views from its window manager, each
 * only if it exists and is still attached.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

/**
 * Removes whichever guide overlay is still on screen after the smart saver list has closed.
 */
public class RemoveBoostViewRunnable implements Runnable {
    final ForceActivity activity;

    public RemoveBoostViewRunnable(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        removeIfAttached(ForceActivity.getTopOverlayView(activity));
        removeIfAttached(ForceActivity.getBottomOverlayView(activity));
    }

    private void removeIfAttached(View view) {
        // removeView throws for a view that is not attached, and either overlay may already have
        // been removed by a tap, so both checks are needed.
        if (view != null && ViewCompat.isAttachedToWindow(view)) {
            activity.getWindowManager().removeView(view);
        }
    }
}
