/*
 * Wraps a call to the result layout's animateItems so it can be posted or scheduled instead of
 * running at once. mResultLayout must still be bound when it runs.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.activity.SmartSaverResultActivity;

public class ResultLayoutRunnable implements Runnable {
    final SmartSaverResultActivity activity;

    public ResultLayoutRunnable(SmartSaverResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mResultLayout.animateItems();
    }
}
