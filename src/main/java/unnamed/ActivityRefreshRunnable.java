/*
 * Runnable that, each time it runs, has NewOptimizeActivity refresh its time text through the
 * static invokeShowTimeText helper.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

public class ActivityRefreshRunnable implements Runnable {
    final NewOptimizeActivity activity;

    public ActivityRefreshRunnable(NewOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewOptimizeActivity.invokeShowTimeText(activity);
    }
}
