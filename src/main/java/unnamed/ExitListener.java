/*
 * When the exit animation ends, stops the rocket's two trail animators and its frame task, through
 * OptimizeRocketView's static accessors.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

/**
 * Once the rocket has left, stops both trails and the redraw loop.
 */
public class ExitListener extends AnimatorEndAdapter {
    final OptimizeRocketView view;

    public ExitListener(OptimizeRocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        OptimizeRocketView.getLeftTrailAnimator(view).cancel();
        OptimizeRocketView.getRightTrailAnimator(view).cancel();
        // Taking the frame task off the queue ends the self-reposting redraw; the last invalidate
        // still draws the final state once.
        view.removeCallbacks(OptimizeRocketView.getFrameTask(view));
        view.invalidate();
    }
}
