/*
 * When the animation it listens to ends, shows the cool-down activity's completion mark and starts
 * the mark's own animation.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;

public class CompleteMarkShowListener extends AnimatorEndAdapter {
    final CoolDownActivity activity;

    public CompleteMarkShowListener(CoolDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Visibility is set before the mark animation starts, so the mark is drawn on screen as it
        // animates.
        this.activity.mCompleteView.setVisibility(View.VISIBLE);
        this.activity.mCompleteView.startMarkAnimation();
    }
}
