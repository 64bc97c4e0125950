/*
 * Forwards each animation frame's value to the main screen's battery view as its progress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

public class BatteryProgressListener implements ValueAnimator.AnimatorUpdateListener {
  final MainActivity activity;

  public BatteryProgressListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The cast needs an integer-valued animator; float values would throw ClassCastException.
    activity.batteryView.setProgress((int) valueAnimator.getAnimatedValue());
  }
}
