/*
 * Runnable that starts the activity's scan view animation, passing a ScanEndListener that opens
 * the cool-down screen when it finishes.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.cooler.ScanActivity;

public class ScanStarter implements Runnable {
    final ScanActivity activity;

    public ScanStarter(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScanActivity.getScanView(this.activity).startAnimation(new ScanEndListener(this));
    }
}
