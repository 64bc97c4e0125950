/*
 * Drives a CompleteMarkView's current value and alpha from an animator whose animated value is a
 * float fraction, blending between the view's start and end values.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;

public class CompleteMarkColorListener implements ValueAnimator.AnimatorUpdateListener {
   final CompleteMarkView view;

   public CompleteMarkColorListener(CompleteMarkView completeMarkView) {
      this.view=completeMarkView;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator valueAnimator) {
      float fraction = (float) valueAnimator.getAnimatedValue();
      // Linear blend, truncated to int: start 0, end 200 and fraction 0.25 give 50.
      CompleteMarkView.setCurrentValue(this.view, (int) (CompleteMarkView.getStartValue(this.view) + fraction * (CompleteMarkView.getEndValue(this.view) - CompleteMarkView.getStartValue(this.view))));
      // Alpha fades from 175 at fraction 0 to 0 at fraction 1; fraction 0.5 gives 87.5, truncated
      // to 87.
      CompleteMarkView.setAlpha(this.view, (int) ((1.0f - fraction) * 175.0f));
   }
}
