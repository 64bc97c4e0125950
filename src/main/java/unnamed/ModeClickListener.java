/*
 * Once its animation ends, records a mode-click event with both the analytics instance and the
 * event logger, then opens the mode screen.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.mode.ModeActivity;

public class ModeClickListener extends AnimatorEndAdapter {
    final MainActivity activity;

    public ModeClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Null means the event carries no parameters.
        this.activity.analytics.logEvent("USER_CLICKS_MODE", null);
        this.activity.eventLogger.logEvent("USER_CLICKS_MODE");
        this.activity.openActivity(ModeActivity.class);
    }
}
