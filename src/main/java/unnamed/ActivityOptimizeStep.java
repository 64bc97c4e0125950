package unnamed;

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
     * Does nothing, so cancelling this step has no visible effect.
     */
    @Override
    public void cancel() {
    }


}
