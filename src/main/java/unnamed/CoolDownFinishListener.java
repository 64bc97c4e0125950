/*
 * When its animation ends, calls the static CoolDownActivity.fadeOutScanView with the activity
 * this listener holds.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;

public class CoolDownFinishListener extends AnimatorEndAdapter {
    final CoolDownActivity activity;

    public CoolDownFinishListener(CoolDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CoolDownActivity.fadeOutScanView(this.activity);
    }
}
