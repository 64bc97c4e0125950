/*
 * Routes battery and power-plug broadcasts to the main activity. Level changes go to its battery
 * info update. Plugging in or unplugging swaps the label of the remaining-time text between
 * charging time and time left.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

public class BatteryStatusReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public BatteryStatusReceiver(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A broadcast without an action makes this switch throw NullPointerException, which
            // the catch below swallows along with any other failure.
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:
                    MainActivity.updateBatteryInfo(this.activity, intent);
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    this.activity.mTextTimeLeft.setText(this.activity.getString(R.string.charging_time));
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    this.activity.mTextTimeLeft.setText(this.activity.getString(R.string.time_left));
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
