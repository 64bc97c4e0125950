/*
 * Animator listener for the cool-down button's click animation; the screen change is made from its
 * end callback.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.cooler.ScanActivity;

/**
 * Opens ScanActivity only after the click animation ends. The event is logged to both loggers
 * first.
 */
public class CoolDownOpenListener extends AnimatorEndAdapter {
    final MainActivity activity;

    public CoolDownOpenListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A null bundle sends the event without parameters.
        this.activity.analytics.logEvent("USER_CLICKS_COOLDOWN", null);
        this.activity.eventLogger.logEvent("USER_CLICKS_COOLDOWN");
        this.activity.openActivity(ScanActivity.class);
    }
}
