/*
 * Passes a timeout chosen in a dialog back to NewModeActivity. It updates the activity's stored
 * timeout in milliseconds, then shows the matching text label.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

public class ActivityTimeoutListener implements TimeoutChangeListener {

    final NewModeActivity activity;

    public ActivityTimeoutListener(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeoutChanged(int timeoutMs) {
        NewModeActivity.updateScreenTimeout(activity, timeoutMs);
        activity.textScreenTimeoutValue.setText(DeviceSettingsHelper.getScreenTimeoutLabel(activity, timeoutMs));
    }

}
