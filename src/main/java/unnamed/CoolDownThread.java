/*
 * Thread whose run builds a ProcessKiller for the activity and calls killProcesses(3), so that
 * work runs off the calling thread.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;

public class CoolDownThread extends Thread {
    final CoolDownActivity activity;

    public CoolDownThread(CoolDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new ProcessKiller(this.activity).killProcesses(3);
    }
}
