/*
 * Copies each animated value of an animator into the gauge of a PowerBoostAppAnimation. The
 * animator must produce Integer values, or the cast fails, and mGauge must still be bound, since
 * unbind sets it to null.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.view.PowerBoostAppAnimation;

public class PowerBoostGaugeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   final PowerBoostAppAnimation animation;

   public PowerBoostGaugeUpdateListener(PowerBoostAppAnimation powerBoostAppAnimation) {
       this.animation=powerBoostAppAnimation;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator valueAnimator) {
      this.animation.mGauge.setValue((Integer) valueAnimator.getAnimatedValue());
   }
}
