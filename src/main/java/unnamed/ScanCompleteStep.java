/*
 * Completion listener for the new optimize screen: it animates the completed-mark view with 200L
 * and a ScanCompleteAnimationListener, which shows the result.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

public class ScanCompleteStep implements CompleteMarkListener {
    final NewOptimizeActivity activity;

    public ScanCompleteStep(NewOptimizeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onComplete() {
        ViewAnimator.animate(activity.mScanCompletedView,
                200L,
                new ScanCompleteAnimationListener(this));
    }


}
