/*
 * At the end of an animation, stores the current time as the last optimize time in the activity's
 * BatteryPrefs, then has the activity finish the optimization.
 */
package unnamed;

import android.view.animation.Animation;

import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

public class OptimizeAnimationListener extends AnimationEndAdapter {
    final NewOptimizeActivity activity;

    public OptimizeAnimationListener(NewOptimizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        NewOptimizeActivity.getBatteryPrefs(activity).setLastOptimizeTime(System.currentTimeMillis());
        NewOptimizeActivity.invokeFinishOptimize(activity);
    }


}
