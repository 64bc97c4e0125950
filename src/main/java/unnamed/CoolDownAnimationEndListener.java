/*
 * Runs when the process list's slide-out animation ends: it opens CoolDownActivity through
 * ProcessActivity.openActivity with IS_COOLING set to false, then finishes the starting activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.animation.Animation;

import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;
import com.jalvator.batterysaver.powerbattery.cooler.ProcessActivity;

// opens the cool down screen once the list animation has ended
class CoolDownAnimationEndListener extends AnimationEndAdapter {
    final ProcessCoolDownStarter parent;

    CoolDownAnimationEndListener(ProcessCoolDownStarter parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Bundle params = new Bundle();
        params.putBoolean("IS_COOLING", false);
        ProcessActivity.openActivity(this.parent.activity, CoolDownActivity.class, params);
        this.parent.activity.finish();
    }
}
