/*
 * Runnable with one step: ForceActivity.showTopOverlay on the held activity, whose top overlay
 * RemoveViewClickListener and RemoveBoostViewRunnable later remove.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

/**
 * Puts the guide overlay over the accessibility settings once they have opened.
 */
public class StartForceRunnable implements Runnable {
    final ForceActivity activity;

    public StartForceRunnable(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ForceActivity.showTopOverlay(activity);
    }
}
