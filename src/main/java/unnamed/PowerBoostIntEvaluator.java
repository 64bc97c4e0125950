/*
 * Lets a ValueAnimator animate Integer values. evaluate casts its start and end arguments and
 * delegates to evaluateInt, which rounds the scaled difference.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.jalvator.batterysaver.powerbattery.view.PowerBoostAppAnimation;

public class PowerBoostIntEvaluator implements TypeEvaluator {
   final PowerBoostAppAnimation animation;

   public PowerBoostIntEvaluator(PowerBoostAppAnimation powerBoostAppAnimation) {
       this.animation=powerBoostAppAnimation;
   }

   public Integer evaluateInt(float fraction, Integer startValue, Integer endValue) {
       // Returns start + round((end − start) × fraction). For example, start 10, end 90 and
       // fraction 0.5 give 50.
       return startValue + Math.round((endValue - startValue) * fraction);
   }
   @Override
   public Object evaluate(float fraction, Object startValue, Object endValue) {
      // Both values must be Integer, or the cast throws ClassCastException. A null throws
      // NullPointerException when it is unboxed.
      return evaluateInt(fraction, (Integer) startValue, (Integer) endValue);
   }
}
