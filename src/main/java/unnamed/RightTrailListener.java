/*
 * End listener that sets the right trail's progress to 0 through
 * OptimizeRocketView.setRightTrailProgress.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Puts the right exhaust trail back to its start once its animator is stopped.
 */
public class RightTrailListener extends AnimatorEndAdapter {
    final OptimizeRocketView view;

    public RightTrailListener(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the trail is reset either way.
        OptimizeRocketView.setRightTrailProgress(view, 0F);
    }
}
