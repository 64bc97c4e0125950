/*
 * After its animation finishes, logs a smart-saver click to the analytics instance and to the
 * event logger, then opens the force screen activity.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

public class SmartSaverClickListener extends AnimatorEndAdapter {
    final MainActivity activity;

    public SmartSaverClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both loggers receive the same event name, so the two records stay matched.
        this.activity.analytics.logEvent("USER_CLICKS_SMART_SAVER", null);
        this.activity.eventLogger.logEvent("USER_CLICKS_SMART_SAVER");
        this.activity.openActivity(ForceActivity.class);
    }
}
