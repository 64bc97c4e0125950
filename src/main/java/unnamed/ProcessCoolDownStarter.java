/*
 * Runnable that slides out the activity's process list items, passing 100 to slideOutListItems,
 * and hands a CoolDownAnimationEndListener to run when that animation ends.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.cooler.ProcessActivity;

// start cool down animation
public class ProcessCoolDownStarter implements Runnable {
    final ProcessActivity activity;

    public ProcessCoolDownStarter(ProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewAnimations.slideOutListItems(this.activity, this.activity.mListProcess, 100, new CoolDownAnimationEndListener(this));
    }
}
