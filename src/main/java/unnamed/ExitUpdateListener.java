/*
 * Passes each animated value of the exit animator to OptimizeRocketView.setRocketProgress; the
 * animator must produce Float values, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Moves the rocket from the centre out of the view with the exit animator.
 */
public class ExitUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final OptimizeRocketView view;

    public ExitUpdateListener(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        OptimizeRocketView.setRocketProgress(view, (Float) animation.getAnimatedValue());
    }
}
