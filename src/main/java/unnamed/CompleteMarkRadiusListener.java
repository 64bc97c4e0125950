/*
 * Grows a CompleteMarkView's radius in step with a float animator value by scaling the view's
 * maximum radius by that fraction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;

public class CompleteMarkRadiusListener implements ValueAnimator.AnimatorUpdateListener {
   final CompleteMarkView view;

   public CompleteMarkRadiusListener(CompleteMarkView completeMarkView) {
      this.view = completeMarkView;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator valueAnimator) {
      float fraction = (float) valueAnimator.getAnimatedValue();
      // Truncates to int: maximum radius 40 and fraction 0.33 give 13.2, stored as 13.
      CompleteMarkView.setRadius(this.view, (int) (CompleteMarkView.getMaxRadius(this.view) * fraction));
   }
}
