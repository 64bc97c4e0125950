/*
 * Runnable that calls the held listener's onAnimationEnd when run, so an end callback can be
 * posted to a looper instead of called at once.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.optimize.view.DXScrollTimeView;

/**
 * Posts an animation-end callback. The Animation passed is null, so the listener must not use it.
 */
public class ScrollTimeEndRunnable implements Runnable {
    final DXScrollTimeView view;
    final AnimationEndAdapter listener;

    public ScrollTimeEndRunnable(DXScrollTimeView view, AnimationEndAdapter listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAnimationEnd(null);
    }
}
