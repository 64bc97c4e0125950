/*
 * When the completion mark finishes, hides the time layout and passes the completed-mark view to
 * ViewAnimator.animate with 200L and a ResultAnimationListener, which shows the result content.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;

public class OptimizeActivityScanStep implements CompleteMarkListener {
    final OptimizeActivity activity;

    public OptimizeActivityScanStep(OptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.mTimeLayout.setVisibility(View.GONE);
        ViewAnimator.animate(activity.mScanCompletedView,
                200L,
                new ResultAnimationListener(this));
    }
}
