/*
 * TimeoutChangeListener for MainActivity; the activity serves as the context for each write.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Writes each picked timeout unchanged to the system through DeviceSettingsHelper.setScreenTimeout.
 */
public class ScreenTimeoutListener implements TimeoutChangeListener {
    final MainActivity activity;

    public ScreenTimeoutListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTimeoutChanged(int timeoutMs) {
        // The value is in milliseconds, as TimeoutChangeListener states; no range check is made
        // here.
        DeviceSettingsHelper.setScreenTimeout(this.activity, timeoutMs);
    }
}
