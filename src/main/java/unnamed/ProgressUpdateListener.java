/*
 * Frame listener that passes the animator's Float value to OptimizeRocketView.setRocketProgress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Moves the rocket in towards the centre with the progress animator.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final OptimizeRocketView view;

    public ProgressUpdateListener(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast means the animator must produce floats; the value reaches
        // setRocketProgress unchanged.
        OptimizeRocketView.setRocketProgress(view, (Float) animation.getAnimatedValue());
    }
}
