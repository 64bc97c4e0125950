/*
 * Passes a brightness chosen in a dialog back to NewModeActivity. The activity's stored value is
 * updated first, then its screen label shows the same value as a percent.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

public class ActivityBrightnessListener implements BrightnessListener {

    final NewModeActivity activity;

    public ActivityBrightnessListener(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        NewModeActivity.updateBrightness(activity, brightness);
        activity.textScreenValue.setText(DeviceSettingsHelper.formatBrightnessPercent(brightness));
    }

}
