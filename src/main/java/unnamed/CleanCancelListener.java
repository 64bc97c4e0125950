/*
 * On cancel, halts the boost run first and only then opens the result screen, so the run is
 * stopped before the screen changes.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.force.ForceCleanActivity;

/**
 * Cancel on the clean screen: the run stops where it is and the result screen opens.
 */
public class CleanCancelListener implements CancelListener {
    final ForceCleanActivity activity;

    public CleanCancelListener(ForceCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ForceCleanActivity.getBoostManager(activity).stop();
        ForceCleanActivity.navigateToResult(activity);
    }
}
