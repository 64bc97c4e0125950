/*
 * After the completion mark's animation ends, hides the mark, cancels both light animator sets,
 * clears and hides the two light views, then asks the activity to show the result. It reaches the
 * activity through the CoolDownProgressListener that created it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;

class CoolDownEndListener extends AnimatorEndAdapter {
    final CoolDownProgressListener outer;

    CoolDownEndListener(CoolDownProgressListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.outer.activity.mCompleteView.setVisibility(View.GONE);
        // Any exception while stopping the lights is printed and swallowed, so showResult below
        // still runs.
        try {
            CoolDownActivity.getLight1Set(this.outer.activity).cancel();
            CoolDownActivity.getLight2Set(this.outer.activity).cancel();
            this.outer.activity.light1.clearAnimation();
            this.outer.activity.light2.clearAnimation();
            this.outer.activity.light1.setVisibility(View.GONE);
            this.outer.activity.light2.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CoolDownActivity.showResult(this.outer.activity);
    }
}
