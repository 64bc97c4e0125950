/*
 * Runs when the completed-mark animation ends. It hides the mark, shows the result layout and
 * fills in its header and notice: the remaining time if the activity was recently optimized,
 * otherwise a gain in hours. It then animates the result items.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;

class ResultAnimationListener extends AnimatorEndAdapter {
    final OptimizeActivityScanStep step;

    ResultAnimationListener(OptimizeActivityScanStep step) {
        this.step = step;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        step.activity.mScanCompletedView.setVisibility(View.GONE);
        step.activity.mResultLayout.setVisibility(View.VISIBLE);
        if (OptimizeActivity.isRecentlyOptimized(step.activity)) {
            step.activity.mResultLayout.setHeaderTitle(
                    step.activity.getString(R.string.time_left));
            step.activity.mResultLayout.setNotice(OptimizeActivity.getTimeText(step.activity).toString());
        } else {
            // Integer division by 60: a duration of 150 gives "2", and anything below 60 gives
            // "0".
            String hours = String.valueOf(OptimizeActivity.getDuration(step.activity) / 60);
            String addition = step.activity.getString(R.string.battery_increase_rate, hours);
            step.activity.mResultLayout.setHeaderTitle(step.activity.getString(R.string.great));
            step.activity.mResultLayout.setNotice(addition);
        }
        // animateItems() is called only after the title and notice are both set.
        step.activity.mResultLayout.animateItems();
    }
}
