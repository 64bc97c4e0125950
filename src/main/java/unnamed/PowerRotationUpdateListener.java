/*
 * Per-frame listener that forwards the rotation animator's value to
 * AnimObjPowerRotationView.setAngle.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.yl.AnimObjPowerRotationView;

/**
 * Turns the scan ring's arc to each new angle of its animator.
 */
public class PowerRotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimObjPowerRotationView view;

    public PowerRotationUpdateListener(AnimObjPowerRotationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast means the animator must be built with float values (ofFloat); the value
        // is passed on unchanged as the angle.
        AnimObjPowerRotationView.setAngle(view, (Float) animation.getAnimatedValue());
    }
}
