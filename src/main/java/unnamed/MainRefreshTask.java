/*
 * Runnable that, when run, clears the main activity's exit-prompted flag by setting it to false.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

public class MainRefreshTask implements Runnable {
    final MainActivity activity;

    public MainRefreshTask(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setExitPrompted(this.activity, false);
    }
}
