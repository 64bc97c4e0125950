/*
 * On completion, hides the activity's result view and passes the completion mark to
 * ViewAnimator.animate with 200 and a CoolDownEndListener that carries the sequence on.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;

public class CoolDownProgressListener implements CompleteMarkListener {
    final CoolDownActivity activity;

    public CoolDownProgressListener(CoolDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.resultView.setVisibility(View.GONE);
        ViewAnimator.animate(this.activity.mCompleteView, 200, new CoolDownEndListener(this));
    }
}
