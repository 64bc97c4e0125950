/*
 * Forwards a FinishCallback to OptimizeActivity: when onFinish fires, the activity's
 * computeDuration runs.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;

public class ActivityFinishCallback implements FinishCallback {
    final OptimizeActivity activity;

    public ActivityFinishCallback(OptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.computeDuration();
    }
}
