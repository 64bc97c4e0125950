package unnamed;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Writes each picked timeout unchanged to the system through DeviceSettingsHelper.setScreenTimeout.
 */
public class BatteryLevelListener implements ProgressCallback {
    final MainActivity activity;

    public BatteryLevelListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onTimeoutChanged(int timeoutMs) {
        DeviceSettingsHelper.setScreenTimeout(this.activity, timeoutMs);
    }
}
