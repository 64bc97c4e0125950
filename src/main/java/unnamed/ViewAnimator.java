/*
 * Static helpers that each build and start one ObjectAnimator per view; none returns the animator,
 * so callers can react only through the listener they pass in.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Small property animations shared by the optimize and cooler result screens.
 */
public class ViewAnimator {

    /**
     * Fades the first view in and the second one out over the same time.
     */
    public static void switchViews(View in, View out, long duration) {
        // Start values are forced: in jumps to fully clear and out to fully opaque before fading,
        // whatever their alpha was.
        ObjectAnimator.ofFloat(in, View.ALPHA, 0f, 1f).setDuration(duration).start();
        ObjectAnimator.ofFloat(out, View.ALPHA, 1f, 0f).setDuration(duration).start();
    }

    /**
     * Fades the view out over the given time, then tells the listener.
     */
    public static void animate(View view, long duration, Animator.AnimatorListener listener) {
        // The view is left at alpha 0 afterwards; it is not hidden or removed here.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        animator.setDuration(duration);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Slides the view up from the bottom of the screen in 600 ms, then tells the listener.
     */
    public static void animate(View view, Animator.AnimatorListener listener) {
        // The start offset is the full screen height in pixels, so the view begins below the
        // visible area; e.g. on a display 1920 pixels high it moves from +1920 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                view.getResources().getDisplayMetrics().heightPixels, 0f);
        animator.setDuration(600);
        // Decelerate moves it fast at first and slowly as it settles.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(listener);
        animator.start();
    }
}
