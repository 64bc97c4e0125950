/*
 * Wraps the overlay removal in a Runnable so it can be posted; run calls ForceCleanActivity's
 * static helper with the activity held here.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.force.ForceCleanActivity;

/**
 * Takes the progress overlay off the screen after the clean screen has left.
 */
public class FinishCleanRunnable implements Runnable {
    final ForceCleanActivity activity;

    public FinishCleanRunnable(ForceCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ForceCleanActivity.removeAnimationWindow(activity);
    }
}
