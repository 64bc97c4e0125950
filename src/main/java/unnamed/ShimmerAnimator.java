/*
 * Starts an endless ObjectAnimator on a ShimmerTextView's shimmerProgress property.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.sm.ShimmerTextView;

/**
 * Sweeps a ShimmerTextView's highlight from left to right every 2 s, for as long as the view lives.
 */
public class ShimmerAnimator {
    public void start(ShimmerTextView view) {
        // ObjectAnimator reaches the property by reflection through setShimmerProgress(float), so
        // that setter must exist.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "shimmerProgress", 0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // RESTART jumps from 1 back to 0, so the highlight always sweeps the same way.
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }
}
