/*
 * Keeps the clean screen's totals as apps are stopped: each stop adds one app and its memory size,
 * and the end of the run switches to the result screen.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.force.ForceCleanActivity;

/**
 * Counts the stopped apps and their memory on the clean screen, and leaves for the result screen
 * at the end of the run.
 */
public class CleanProgressListener implements ForceStopCallback {
    final ForceCleanActivity activity;

    public CleanProgressListener(ForceCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppForceStopped(AppInfo appInfo) {
        ForceCleanActivity.setStoppedAppCount(activity, ForceCleanActivity.getStoppedAppCount(activity) + 1);
        // Two stopped apps of 12 MB and 30 MB leave 42 MB in the total.
        ForceCleanActivity.setFreedMemory(activity, ForceCleanActivity.getFreedMemory(activity) + appInfo.getSizeBytes());
    }

    @Override
    public void onForceStopFinished() {
        ForceCleanActivity.navigateToResult(activity);
    }
}
