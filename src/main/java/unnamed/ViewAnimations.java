/*
 * Static helpers for view animation. slideOutListItems slides the visible list rows off to the
 * left with growing durations and posts an end callback timed to the slowest row. pulseView starts
 * an endless fade-and-grow pulse on one view.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public final class ViewAnimations {
    // Slides each visible row off to the left, one after another, then notifies the listener.
    public static void slideOutListItems(Context context, ListView listView, long duration, AnimationEndAdapter animationEndAdapter) {
        // If the list is null, nothing happens and the listener is never called.
        if (listView != null) {
            // The count of visible rows is inclusive: with first position 3 and last position 7,
            // it is 5.
            int visibleCount = (listView.getLastVisiblePosition() - listView.getFirstVisiblePosition()) + 1;
            for (int i = 0; i < visibleCount; i++) {
                // Each row moves left by one full screen width, so it ends up completely off
                // screen.
                Animation translateAnimation = new TranslateAnimation(0.0f, -DensityUtil.getScreenWidth(context), 0.0f, 0.0f);
                // fillAfter keeps each row at its end position instead of jumping back when its
                // animation finishes.
                translateAnimation.setFillAfter(true);
                // Row i runs for (i + 1) * duration, so with a duration of 100 the rows take 100,
                // 200 and 300 and leave one after another.
                translateAnimation.setDuration((i + 1) * duration);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                // getChildAt indexes the visible children, which match indexes 0 through
                // visibleCount - 1.
                listView.getChildAt(i).startAnimation(translateAnimation);
            }
            // The delay of visibleCount * duration equals the last row's duration, so the callback
            // comes as the slowest row finishes.
            listView.postDelayed(new AnimationEndRunnable(animationEndAdapter), visibleCount * duration);
        }
    }

    // Endless fading and growing pulse on the given view.
    public static void pulseView(View view, long startDelay) {
        view.setVisibility(View.VISIBLE);
        // Each cycle, alpha goes 0 to 1 to 0 while the scale grows from half size to three times
        // size. All three animators share the set's 2000 duration.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f, 0.0f);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        // With INFINITE repeats the set never ends, so the pulse runs until its animators are
        // cancelled.
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 3.0f);
        scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 3.0f);
        scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(2000);
        // The start delay applies only before the first cycle; later repeats follow without any
        // delay.
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }
}
