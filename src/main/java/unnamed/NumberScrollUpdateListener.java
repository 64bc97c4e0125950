/*
 * Bridges a ValueAnimator to a ScrollNumberView: on every frame the animator's current Integer
 * value goes to the view's static showNumber.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.optimize.view.ScrollNumberView;

/**
 * Shows each number a ScrollNumberView passes while it rolls.
 */
public class NumberScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScrollNumberView view;

    public NumberScrollUpdateListener(ScrollNumberView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Integer cast means the animator must be built with int values (ofInt); a float
        // animator would throw ClassCastException here.
        ScrollNumberView.showNumber(view, (Integer) animation.getAnimatedValue());
    }
}
