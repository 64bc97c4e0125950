/*
 * Base for the steps of the optimize animation: schedule passes the step to the app view's exit
 * animation, and each subclass supplies execute and cancel.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

public abstract class OptimizeStep {
    private OptimizeAppView appView;

    public OptimizeStep(OptimizeAppView appView) {
        this.appView = appView;
    }

    /**
     * Execute current step.
     */
    public abstract void execute();

    public abstract void cancel();

    /**
     * Schedule current step.
     */
    public void schedule() {
        appView.playExitAnimation(this);
    }
}
