package unnamed;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Writes each picked timeout unchanged to the system through DeviceSettingsHelper.setScreenTimeout.
 */
public class BatteryLevelListener implements ProgressCallback {
    final MainActivity activity;

    public BatteryLevelListener(MainActivity activity1) {

        this.activity = activity1;
    }

    @Override
    public void onTimeoutChanged(int value) {
        DeviceSettingsHelper.setScreenTimeout(this.activity, value);
    }
}
