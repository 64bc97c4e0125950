/*
 * Receiver for screen on and off broadcasts. When the Wi-Fi setting is enabled in BatteryPrefs, it
 * turns Wi-Fi on with the screen and off without it. On screen off it also opens
 * ChargingSmartActivity if smart charging is enabled and AC or USB power is connected.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvator.batterysaver.powerbattery.activity.ChargingSmartActivity;

public class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final BatteryPrefs batteryPrefs = BatteryPrefs.getInstance(context);
        // Switching on a String throws if the action is null; other actions fall through and do
        // nothing.
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                if (batteryPrefs.isWifiSettingEnabled()) {
                    DeviceSettingsHelper.setWifiEnabled(context, true);
                }
                break;
            case Intent.ACTION_SCREEN_OFF:
                if (batteryPrefs.isWifiSettingEnabled()) {
                    DeviceSettingsHelper.setWifiEnabled(context, false);
                }
                if (batteryPrefs.isSmartChargingEnabled() && BatteryUtils.isPluggedIn(context)) {
                    // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                    context.startActivity(new Intent(context, ChargingSmartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
        }
    }
}
