/*
 * End callback for the scan ring's rotation animator; it fetches the view's end listener through a
 * static accessor and calls onFinish.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.yl.AnimObjPowerRotationView;

/**
 * Tells the scan ring's listener that the rotation is over.
 */
public class PowerRotationEndListener extends AnimatorEndAdapter {
    final AnimObjPowerRotationView view;

    public PowerRotationEndListener(AnimObjPowerRotationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // No null check: the view's end listener must be set before the animator ends, and Android
        // ends it after a cancel too.
        AnimObjPowerRotationView.getEndListener(view).onFinish();
    }
}
