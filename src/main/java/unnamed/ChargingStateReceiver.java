/*
 * Reacts to any broadcast it is registered for by having the main activity refresh all its states;
 * the intent's action and extras are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

public class ChargingStateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public ChargingStateReceiver(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity.refreshAllStates(this.activity);
    }
}
