/*
 * Lets a caller of Animation.setAnimationListener override only onAnimationEnd, or another single
 * callback, instead of writing all three.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * View animation listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class AnimationEndAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
