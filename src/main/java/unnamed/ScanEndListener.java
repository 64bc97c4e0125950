/*
 * When the scan view's animation ends, asks ScanActivity to open the cool-down screen for the
 * starter's activity.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.cooler.ScanActivity;

class ScanEndListener extends AnimatorEndAdapter {
    final ScanStarter parent;

    ScanEndListener(ScanStarter starter) {
        this.parent = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ScanActivity.openCoolDown(this.parent.activity);
    }
}
