/*
 * Animator update callback for one CoolDownView: each frame it copies the animated fraction into
 * the static progress, recomputes the view's positions through applyProgress, then requests a
 * redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

class CoolDownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CoolDownView owner;

    CoolDownUpdateListener(CoolDownView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CoolDownView.progress = (Float) animation.getAnimatedValue();

        // obtain next state coordinates
        CoolDownView.applyProgress(this.owner, CoolDownView.progress);

        // request a redraw
        this.owner.postInvalidate();
    }
}
