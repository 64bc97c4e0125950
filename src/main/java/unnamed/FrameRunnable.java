/*
 * Redraws the view and reposts itself on the view every 16 ms; the loop runs until this runnable
 * is removed from the view's queue.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Redraws the rocket about 60 times a second until the exit animation removes it.
 */
public class FrameRunnable implements Runnable {
    final OptimizeRocketView view;

    public FrameRunnable(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
        view.postDelayed(this, 16);
    }
}
