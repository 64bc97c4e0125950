/*
 * Resets the left exhaust trail through OptimizeRocketView's static setter when its animator ends.
 * Android also calls onAnimationEnd after cancel.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Puts the left exhaust trail back to its start once its animator is stopped.
 */
public class LeftTrailListener extends AnimatorEndAdapter {
    final OptimizeRocketView view;

    public LeftTrailListener(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        OptimizeRocketView.setLeftTrailProgress(view, 0F);
    }
}
