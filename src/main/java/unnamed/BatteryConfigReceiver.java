package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Feeds each battery change into BatteryConfig.
 */
public class BatteryConfigReceiver extends BroadcastReceiver {
    private final BatteryConfig config;

    public BatteryConfigReceiver(BatteryConfig config) {
        this.config = config;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        config.update(intent);
    }
}
