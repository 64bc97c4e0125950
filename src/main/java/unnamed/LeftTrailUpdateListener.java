/*
 * Passes each animated value of the left trail animator to
 * OptimizeRocketView.setLeftTrailProgress; the animator must produce Float values, or the cast
 * throws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Moves the left exhaust trail with its animator.
 */
public class LeftTrailUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final OptimizeRocketView view;

    public LeftTrailUpdateListener(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        OptimizeRocketView.setLeftTrailProgress(view, (Float) animation.getAnimatedValue());
    }
}
