/*
 * Handles battery broadcasts for whichever owner it was built with; onReceive dispatches on which
 * field is set. For the charging screen, power connect and disconnect broadcasts only swap the
 * time label. Battery changes update the level view, the percent text, the remaining time and the
 * highlighted charge mode. For the service, each broadcast updates its battery info, charging flag
 * and charge type, then posts the ongoing notification again if the power indicator is on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.ChargingSmartActivity;
import com.jalvator.batterysaver.powerbattery.service.BatteryService;

/**
 * Battery broadcasts for one of two owners. Built with a ChargingSmartActivity it refreshes the
 * charging screen (level, time, charge mode, label); built with a BatteryService it stores the
 * battery state and re-posts the battery notification.
 */
public class BatteryChangedReceiver extends BroadcastReceiver {
    /**
     * Exactly one of activity and service is set, depending on the constructor used.
     */
    private ChargingSmartActivity activity;
    private BatteryService service;

    public BatteryChangedReceiver(ChargingSmartActivity activity) {
        this.activity = activity;
    }

    public BatteryChangedReceiver(BatteryService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null activity means the service constructor was used.
        if (this.activity != null) {
            updateScreen(intent);
        } else {
            updateService(intent);
        }
    }

    /**
     * The level as a percentage; a scale below 1 means the level already is one (as on the home
     * screen).
     */
    private static int getLevel(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Level 45 with scale 100 gives 45; level 30 with scale 50 gives 60. Integer division
        // rounds down.
        return scale < 1 ? level : (100 * level) / scale;
    }

    private void updateService(Intent intent) {
        BatteryService.getBatteryInfo(this.service).update(intent);
        // Set before the notification below is built.
        BatteryService.setCharging(BatteryUtils.isPlugged(intent));
        // 1 is AC and 2 is USB, the two cases of the notification's charging time.
        BatteryService.setChargeType(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // Any failure while reading settings or posting the notification is printed and dropped,
        // so the broadcast still completes.
        try {
            if (BatteryService.getSettings(this.service).isPowerIndicatorEnabled()) {
                BatteryService.getNotificationManager(this.service).notify(BatteryService.NOTIFICATION_ID, BatteryService.createNotification(this.service));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Power connected/disconnected only relabel the time; the battery change that follows them
     * brings the new numbers. Plugged in, the mode is fast below 80%, continuous up to 99% and
     * trickle when full; unplugged, no mode is active.
     */
    private void updateScreen(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            // Connected shows the charging-time label; disconnected shows the time-left label.
            int label = Intent.ACTION_POWER_CONNECTED.equals(action) ? R.string.charging_time : R.string.time_left;
            this.activity.textTimeLeftUnit.setText(ChargingSmartActivity.setStatusText(this.activity, this.activity.getString(label) + ":"));
            return;
        }
        int level = getLevel(intent);
        boolean plugged = BatteryUtils.isPlugged(intent);
        // level is already a percentage from getLevel.
        this.activity.batteryView.setLevel(level);
        this.activity.mBatteryProcess.setText(level + "%");
        // Charging, the time is the one for the missing percent; otherwise for the level left.
        ChargingSmartActivity.updateTime(this.activity, plugged ? 100 - level : level);
        View icon = null;
        View label = null;
        if (plugged) {
            if (level < 80) {
                icon = this.activity.mFastCharge;
                label = this.activity.mTextFastCharge;
            } else if (level < 100) {
                icon = this.activity.mContinuousCharge;
                label = this.activity.mTextContinuousCharge;
            } else {
                icon = this.activity.mTrickleCharge;
                label = this.activity.mTextTrickleCharge;
            }
        }
        // When unplugged, icon and label stay null and are passed on as null.
        ChargingSmartActivity.animateIcon(this.activity, icon);
        ChargingSmartActivity.updateChargeModeViews(this.activity, label);
    }
}
