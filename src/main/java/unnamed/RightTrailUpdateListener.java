/*
 * Frame listener that forwards the trail animator's value to setRightTrailProgress;
 * RightTrailListener later puts it back to 0.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Moves the right exhaust trail with its animator.
 */
public class RightTrailUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final OptimizeRocketView view;

    public RightTrailUpdateListener(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast means the animator must be built with float values.
        OptimizeRocketView.setRightTrailProgress(view, (Float) animation.getAnimatedValue());
    }
}
