/*
 * Long-running service that keeps an ongoing notification showing battery level, temperature and
 * an estimate of time to full charge or time left. On creation it loads preferences and the
 * BatteryConfig state, then registers receivers for screen on/off and battery changes. onDestroy
 * unregisters them and cancels the notification. Each ACTION_UPDATE_NOTIFICATION command either
 * rebuilds the notification or, when the power indicator preference is off, clears notifications.
 * A rebuild uses batteryInfo plus the static charging and chargeType values. Static accessors that
 * take a service instance expose its fields and its notification builder to other classes.
 */
package com.jalvator.batterysaver.powerbattery.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

import java.util.Random;

import unnamed.ActionIntentFactory;
import unnamed.BatteryBinder;
import unnamed.BatteryChangedReceiver;
import unnamed.BatteryConfig;
import unnamed.BatteryPrefs;
import unnamed.BatteryUtils;
import unnamed.ScreenStateReceiver;

import util.MathUtil;

public class BatteryService extends Service {

    /**
     * Created once per service instance with this service and handed to every client in onBind.
     */
    private IBinder binder = new BatteryBinder(this);
    private NotificationManager notificationManager;
    private BatteryPrefs settings;
    private Random random = new Random();
    private BatteryConfig batteryInfo;
    private ScreenStateReceiver screenReceiver;
    private BatteryChangedReceiver batteryChangedReceiver = null;

    /**
     * Static, so one value is shared by every instance and readable without one. It is written
     * only through setCharging and setChargeType, and buildNotification reads both to choose
     * between the charging and discharging branches.
     */
    private static boolean charging = false;
    private static int chargeType;

    /**
     * Returns the value it stores, so callers can assign and test in one expression. Values other
     * than BATTERY_PLUGGED_AC or BATTERY_PLUGGED_USB leave the charge estimate at zero.
     */
    public static int setChargeType(int chargeType) {
        return BatteryService.chargeType = chargeType;
    }

    public static BatteryConfig getBatteryInfo(BatteryService service){
        return service.batteryInfo;
    }

    /**
     * 101 icons indexed directly by battery level: index 0 for 0% up to index 100 for 100%. The
     * small icon lookup therefore needs a level from 0 to 100 inclusive, or it throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] batteryIcons = {
            R.drawable.stat_battery_0,
            R.drawable.stat_battery_1,
            R.drawable.stat_battery_2,
            R.drawable.stat_battery_3,
            R.drawable.stat_battery_4,
            R.drawable.stat_battery_5,
            R.drawable.stat_battery_6,
            R.drawable.stat_battery_7,
            R.drawable.stat_battery_8,
            R.drawable.stat_battery_9,
            R.drawable.stat_battery_10,
            R.drawable.stat_battery_11,
            R.drawable.stat_battery_12,
            R.drawable.stat_battery_13,
            R.drawable.stat_battery_14,
            R.drawable.stat_battery_15,
            R.drawable.stat_battery_16,
            R.drawable.stat_battery_17,
            R.drawable.stat_battery_18,
            R.drawable.stat_battery_19,
            R.drawable.stat_battery_20,
            R.drawable.stat_battery_dashi_21,
            R.drawable.stat_battery_dashi_22,
            R.drawable.stat_battery_dashi_23,
            R.drawable.stat_battery_dashi_24,
            R.drawable.stat_battery_dashi_25,
            R.drawable.stat_battery_dashi_26,
            R.drawable.stat_battery_dashi_27,
            R.drawable.stat_battery_dashi_28,
            R.drawable.stat_battery_dashi_29,
            R.drawable.stat_battery_dashi_30,
            R.drawable.stat_battery_dashi_31,
            R.drawable.stat_battery_dashi_32,
            R.drawable.stat_battery_dashi_33,
            R.drawable.stat_battery_dashi_34,
            R.drawable.stat_battery_dashi_35,
            R.drawable.stat_battery_dashi_36,
            R.drawable.stat_battery_dashi_37,
            R.drawable.stat_battery_dashi_38,
            R.drawable.stat_battery_dashi_39,
            R.drawable.stat_battery_dashi_40,
            R.drawable.stat_battery_dashi_41,
            R.drawable.stat_battery_dashi_42,
            R.drawable.stat_battery_dashi_43,
            R.drawable.stat_battery_dashi_44,
            R.drawable.stat_battery_dashi_45,
            R.drawable.stat_battery_dashi_46,
            R.drawable.stat_battery_dashi_47,
            R.drawable.stat_battery_dashi_48,
            R.drawable.stat_battery_dashi_49,
            R.drawable.stat_battery_dashi_50,
            R.drawable.stat_battery_dashi_51,
            R.drawable.stat_battery_dashi_52,
            R.drawable.stat_battery_dashi_53,
            R.drawable.stat_battery_dashi_54,
            R.drawable.stat_battery_dashi_55,
            R.drawable.stat_battery_dashi_56,
            R.drawable.stat_battery_dashi_57,
            R.drawable.stat_battery_dashi_58,
            R.drawable.stat_battery_dashi_59,
            R.drawable.stat_battery_dashi_60,
            R.drawable.stat_battery_dashi_61,
            R.drawable.stat_battery_dashi_62,
            R.drawable.stat_battery_dashi_63,
            R.drawable.stat_battery_dashi_64,
            R.drawable.stat_battery_dashi_65,
            R.drawable.stat_battery_dashi_66,
            R.drawable.stat_battery_dashi_67,
            R.drawable.stat_battery_dashi_68,
            R.drawable.stat_battery_dashi_69,
            R.drawable.stat_battery_dashi_70,
            R.drawable.stat_battery_dashi_71,
            R.drawable.stat_battery_dashi_72,
            R.drawable.stat_battery_dashi_73,
            R.drawable.stat_battery_dashi_74,
            R.drawable.stat_battery_dashi_75,
            R.drawable.stat_battery_dashi_76,
            R.drawable.stat_battery_dashi_77,
            R.drawable.stat_battery_dashi_78,
            R.drawable.stat_battery_dashi_79,
            R.drawable.stat_battery_dashi_80,
            R.drawable.stat_battery_dashi_81,
            R.drawable.stat_battery_dashi_82,
            R.drawable.stat_battery_dashi_83,
            R.drawable.stat_battery_dashi_84,
            R.drawable.stat_battery_dashi_85,
            R.drawable.stat_battery_dashi_86,
            R.drawable.stat_battery_dashi_87,
            R.drawable.stat_battery_dashi_88,
            R.drawable.stat_battery_dashi_89,
            R.drawable.stat_battery_dashi_90,
            R.drawable.stat_battery_dashi_91,
            R.drawable.stat_battery_dashi_92,
            R.drawable.stat_battery_dashi_93,
            R.drawable.stat_battery_dashi_94,
            R.drawable.stat_battery_dashi_95,
            R.drawable.stat_battery_dashi_96,
            R.drawable.stat_battery_dashi_97,
            R.drawable.stat_battery_dashi_98,
            R.drawable.stat_battery_dashi_99,
            R.drawable.stat_battery_dashi_100
    };

    /**
     * ACTION_BATTERY_CHANGED and the screen on/off actions reach only receivers registered at
     * runtime. They are registered here for the service's lifetime and unregistered in onDestroy.
     */
    private void registerReceivers() {
        // screen state receiver
        screenReceiver = new ScreenStateReceiver();
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);

        // Both receiver objects are kept in fields so onDestroy can unregister the same instances.
        batteryChangedReceiver = new BatteryChangedReceiver(this);
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryChangedReceiver, batteryFilter);
    }

    public static boolean setCharging(boolean charging) {
        return BatteryService.charging = charging;
    }

    /**
     * Fills the RemoteViews first, then wraps them in the notification. The RemoteViews work sits
     * in a try, so a failure keeps whatever text was already set and a notification is still
     * returned.
     */
    private Notification buildNotification() {
        int batteryLevel = batteryInfo.getLevel();
        int battTemp = batteryInfo.getTemperature();
        if (battTemp <= 0) {
            // no temperature reading yet: pick a random value between 32 and 36
            battTemp = random.nextInt(40);
            // nextInt(40) yields 0 to 39, so the loop redraws until it lands on 32 to 36. Each
            // draw has a 5 in 40 chance.
            while (battTemp < 32 || battTemp > 36) {
                battTemp = random.nextInt(40);
            }
            // Stored back into batteryInfo, so later builds see a positive reading and reuse this
            // value instead of drawing a new one.
            batteryInfo.setTemperature(battTemp);
        }

        RemoteViews views = new RemoteViews(getPackageName(), R.layout.battery_notification);
        try {
            views.setTextViewText(R.id.battery_level, batteryLevel + "%");
            // Placeholder hour and minute text. Every branch below overwrites both except the
            // fully charged one, which hides time_layout instead.
            views.setTextViewText(R.id.tv_hour, String.valueOf(25));
            views.setTextViewText(R.id.tv_min, String.valueOf(12));
            views.setOnClickPendingIntent(R.id.layout_action, createMainPendingIntent());
            // The raw temperature goes through MathUtil.getRealTemp and is truncated to int. It
            // then gets the Fahrenheit or Celsius suffix according to the preference.
            views.setTextViewText(R.id.battery_temp, (int) MathUtil.getRealTemp(battTemp) + (settings.isFahrenheit() ? getString(R.string.fahrenheit) : getString(R.string.celsius)));
            if (charging) {

                // Time to full is the AC or USB interval multiplied by the percentage points still
                // missing. Any other plug type leaves t at 0, which shows as 00:00. Example: at
                // level 80 with an interval of 60000, t = 60000 * 20 = 1,200,000, which becomes
                // 1200 seconds below.
                long t = 0;
                switch (chargeType) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        t = BatteryUtils.getChargeCheckInterval(true) * (100 - batteryLevel);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        t = BatteryUtils.getChargeCheckInterval(false) * (100 - batteryLevel);
                        break;
                }

                views.setTextViewText(R.id.text_time_left, getString(R.string.charging_time));
                // At 100% the time row is hidden and the charging-complete view is shown instead.
                if (batteryLevel == 100) {
                    views.setViewVisibility(R.id.charging_complete, View.VISIBLE);
                    views.setViewVisibility(R.id.time_layout, View.GONE);
                } else {
                    // The cast applies to t before the division, so t is treated as milliseconds
                    // and turned into whole seconds. time[0] fills the hour field and time[1] the
                    // minute field.
                    int[] time = BatteryUtils.splitSeconds((int) t / 1000);
                    // Values below 10 get a leading zero, so 5 shows as 05. Larger values are
                    // written as they are.
                    if (time[0] < 10) {
                        views.setViewVisibility(R.id.charging_complete, View.GONE);
                        views.setViewVisibility(R.id.time_layout, View.VISIBLE);
                        views.setTextViewText(R.id.tv_hour, "0" + time[0]);
                    } else {
                        views.setViewVisibility(R.id.charging_complete, View.GONE);
                        views.setViewVisibility(R.id.time_layout, View.VISIBLE);
                        views.setTextViewText(R.id.tv_hour, String.valueOf(time[0]));
                    }

                    if (time[1] < 10) {
                        views.setTextViewText(R.id.tv_min, "0" + time[1]);
                    } else {
                        views.setTextViewText(R.id.tv_min, String.valueOf(time[1]));
                    }
                }

            } else {
                // Discharging swaps back to the time row. BatteryUtils.getRemainingTime gives the
                // hours in time[0] and the minutes in time[1] for the current level, padded the
                // same way.
                views.setTextViewText(R.id.text_time_left, getString(R.string.time_left));
                views.setViewVisibility(R.id.time_layout, View.VISIBLE);
                views.setViewVisibility(R.id.charging_complete, View.GONE);
                int[] time = BatteryUtils.getRemainingTime(this, batteryLevel);
                if (time[0] < 10) {
                    views.setTextViewText(R.id.tv_hour, "0" + time[0]);
                } else {
                    views.setTextViewText(R.id.tv_hour, String.valueOf(time[0]));
                }
                if (time[1] < 10) {
                    views.setTextViewText(R.id.tv_min, "0" + time[1]);
                } else {
                    views.setTextViewText(R.id.tv_min, String.valueOf(time[1]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The small icon is indexed by the current level, and the content intent opens
        // MainActivity. CLEAR_TOP with SINGLE_TOP reuses an instance already on top. setOngoing
        // keeps the notification from being swiped away, and setOnlyAlertOnce with setDefaults(0)
        // keeps repeated updates silent.
        return new NotificationCompat.Builder(this)
                .setSmallIcon(batteryIcons[batteryInfo.getLevel()])
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_CANCEL_CURRENT))
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(0)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setContent(views)
                .build();
    }

    public static BatteryPrefs getSettings(BatteryService service) {
        return service.settings;
    }

    /**
     * Target of the layout_action click in the notification. The intent comes from
     * ActionIntentFactory for the level read from the no-argument BatteryConfig.getInstance().
     * FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent, so each rebuild carries the
     * current level.
     */
    private PendingIntent createMainPendingIntent() {
        return PendingIntent.getActivity(this, 0,
                ActionIntentFactory.createIntent(this, BatteryConfig.getInstance().getLevel()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static NotificationManager getNotificationManager(BatteryService service) {
        return service.notificationManager;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These fields are assigned before the receivers are registered, so they are already set
        // once broadcasts can arrive.
        settings = BatteryPrefs.getInstance(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        batteryInfo = BatteryConfig.getInstance(this);
        registerReceivers();
    }

    public static Notification createNotification(BatteryService service) {
        return service.buildNotification();
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(screenReceiver);
            unregisterReceiver(batteryChangedReceiver);
            // Cancels by NOTIFICATION_ID, the same id onStartCommand posts with.
            notificationManager.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service and call this with a null intent,
        // which skips the switch.
        if (intent != null) {
            switch (intent.getAction()) {
                // Nothing to do beyond having the service running and created. BatteryReceiver
                // sends this action after boot.
                case ACTION_START:
                    break;
                case ACTION_UPDATE_NOTIFICATION:
                    try {
                        // When the indicator preference is off, cancelAll removes every
                        // notification this app has posted, not only NOTIFICATION_ID.
                        if (settings.isPowerIndicatorEnabled()) {
                            notificationManager.notify(NOTIFICATION_ID, buildNotification());
                        } else {
                            notificationManager.cancelAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return START_STICKY;
    }

    /**
     * One id for posting and cancelling, so each update replaces the existing notification instead
     * of adding another.
     */
    public static final int NOTIFICATION_ID = 1605;

    /**
     * Action strings matched in onStartCommand. BatteryReceiver sends ACTION_START after boot.
     */
    public static final String ACTION_START = "com.jalvator.batterysaver.powerbattery.ACTION_START";

    public static final String ACTION_UPDATE_NOTIFICATION = "com.jalvator.batterysaver.powerbattery.ACTION_UPDATE_NOTIFICATION";

}
