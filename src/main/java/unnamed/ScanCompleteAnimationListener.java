/*
 * When the completed-mark animation ends, hides the mark, paints the root layout with the
 * green_dark color, and then asks NewOptimizeActivity to display the result.
 */
package unnamed;

import android.animation.Animator;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

class ScanCompleteAnimationListener extends AnimatorEndAdapter {
    final ScanCompleteStep step;

    ScanCompleteAnimationListener(ScanCompleteStep step) {
        this.step = step;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        step.activity.mScanCompletedView.setVisibility(View.GONE);
        // The color is resolved through ContextCompat, with the activity as the context.
        step.activity.layoutRoot.setBackgroundColor(ContextCompat.getColor(step.activity, R.color.green_dark));
        NewOptimizeActivity.invokeDisplayResult(step.activity);
    }
}
