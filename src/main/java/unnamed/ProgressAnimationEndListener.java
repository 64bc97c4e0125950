/*
 * When an animation ends, starts another that moves the level display from 100 to the current
 * battery level over 2000 milliseconds.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

public class ProgressAnimationEndListener extends AnimatorEndAdapter {
    final MainActivity activity;

    public ProgressAnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        MainActivity.animateLevel(this.activity, 100, MainActivity.getBatteryLevel(this.activity), 2000L, true, null);
    }
}
