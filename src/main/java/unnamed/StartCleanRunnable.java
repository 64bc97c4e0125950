/*
 * Delayed runnable that calls the boost manager's start with the activity.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.force.ForceCleanActivity;

/**
 * Starts the force-stop run, unless the clean screen is already closing.
 */
public class StartCleanRunnable implements Runnable {
    final ForceCleanActivity activity;

    public StartCleanRunnable(ForceCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A delayed post can run after finish() was called; this check avoids starting work for a
        // screen that is going away.
        if (!activity.isFinishing()) {
            ForceCleanActivity.getBoostManager(activity).start(activity);
        }
    }
}
