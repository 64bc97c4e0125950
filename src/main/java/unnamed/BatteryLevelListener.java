package unnamed;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Forwards each progress value unchanged to DeviceSettingsHelper.applyValue with the activity.
 */
public class BatteryLevelListener implements ProgressCallback {
    final MainActivity activity;

    public BatteryLevelListener(MainActivity activity1) {

        this.activity = activity1;
    }

    @Override
    public void onProgress(int value) {
        DeviceSettingsHelper.applyValue(this.activity, value);
    }
}
