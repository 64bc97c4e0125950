/*
 * When an animation on an OptimizeAppView ends, the app grid scrolls by one icon plus its padding
 * over 300 ms. A runnable is then posted to play the exit animation for the held step.
 */
package unnamed;

import android.view.animation.Animation;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

public class ScrollAnimationListener implements Animation.AnimationListener {

    OptimizeAppView view;
    OptimizeStep item;

    public ScrollAnimationListener(OptimizeAppView view, OptimizeStep item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.appGrid.smoothScrollBy(view.iconSize + view.iconPadding, 300);
        // The 300 ms delay equals the scroll duration, so the exit animation starts when the
        // scroll should have finished.
        view.appGrid.postDelayed(new ScrollRunnable(this), 300);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
