package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

/**
 * Optimize step for OptimizeActivity that starts killing its pending tasks.
 */
public class ActivityOptimizeStep extends OptimizeStep {
    private OptimizeActivity activity;

    public ActivityOptimizeStep(OptimizeActivity activity, OptimizeAppView appView) {
        super(appView);
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.killPendingTasks();
    }

    /**
     * The kill animation is over: ends the scan ring, whose end stores the gain, then plays the
     * check mark that leads to the result.
     */
    @Override
    public void cancel() {
        activity.mScanProgressView.stopAnimation();
        activity.mScanCompletedView.setVisibility(View.VISIBLE);
        activity.mScanCompletedView.startMarkAnimation();
    }


}
