/*
 * Relays system battery and power broadcasts to the BatteryStateListener objects held by
 * BatteryConfig. After boot it starts BatteryService with ACTION_START. On plug-in it opens
 * ChargingSmartActivity when the smart charging preference is on. Any exception while handling is
 * caught and printed, so the broadcast ends without crashing. That includes a null action reaching
 * the string switch.
 */
package com.jalvator.batterysaver.powerbattery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvator.batterysaver.powerbattery.activity.ChargingSmartActivity;
import com.jalvator.batterysaver.powerbattery.service.BatteryService;

import java.util.ArrayList;

import unnamed.BatteryConfig;
import unnamed.BatteryPrefs;
import unnamed.BatteryStateListener;

public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ArrayList<BatteryStateListener> listeners = BatteryConfig.getListeners();
            // Actions not listed match no case and do nothing. Null entries in the listener list
            // are skipped in every case.
            switch (intent.getAction()) {
                case Intent.ACTION_BOOT_COMPLETED:
                    context.startService(new Intent(context, BatteryService.class).setAction(BatteryService.ACTION_START));
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    for(BatteryStateListener l : listeners) if(l != null)l.onBatteryOkay();
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    for(BatteryStateListener l : listeners) if(l != null)l.onBatteryLow();
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    for(BatteryStateListener l : listeners) if(l != null)l.onPowerConnected();
                    BatteryPrefs settings = BatteryPrefs.getInstance(context);
                    if(settings.isSmartChargingEnabled()) {
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                        // receiver's non-activity context. Listeners have already been told before
                        // the activity opens.
                        context.startActivity(new Intent(context, ChargingSmartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    for(BatteryStateListener l : listeners) if(l != null)l.onPowerDisconnected();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
