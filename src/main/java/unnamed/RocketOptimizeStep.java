/*
 * Optimize step for the new screen. execute replaces the radar scan with the rocket animation and
 * schedules this step on the app view's exit animation. cancel starts the rocket's exit animation
 * and updates the activity's duration.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

public class RocketOptimizeStep extends OptimizeStep {
    final NewOptimizeActivity activity;

    public RocketOptimizeStep(NewOptimizeActivity activity, OptimizeAppView appView) {
        super(appView);
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.mRadarScanView.stopScan();
        activity.mRadarScanView.setVisibility(View.GONE);
        activity.optimizeRocketView.setVisibility(View.VISIBLE);
        activity.optimizeRocketView.startAnimation();
        // Scheduled only after the rocket has started, so cancel later runs against a visible,
        // animating rocket.
        schedule();
    }

    @Override
    public void cancel() {
        activity.optimizeRocketView.startExitAnimation();
        activity.updateDuration();
    }


}
