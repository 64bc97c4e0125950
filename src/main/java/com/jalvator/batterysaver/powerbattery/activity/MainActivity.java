/*
 * Runs the home screen of the battery app. It shows battery level, voltage, temperature, capacity
 * and time left, plus a grid of system toggles (Wi‑Fi, mobile data, airplane, rotation, sync, GPS,
 * vibration, Bluetooth, ringer), each painted green or grey from DeviceSettingsHelper. onCreate
 * loads the settings, registers two broadcast receivers and loads the blocked-package list; those
 * receivers and several listener classes call back into the activity through the public static
 * accessors. onResume refreshes the toggle tiles, the time-left text and some visibility flags.
 * onDestroy detaches the database listener and the receivers. batteryLevel, temperature and
 * settings are shared between the battery updates, the lifecycle methods and the click handlers.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.AdSettings;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalvator.batterysaver.powerbattery.BatteryApplication;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;
import com.jalvator.batterysaver.powerbattery.view.BatteryTextView;
import com.jalvator.batterysaver.powerbattery.view.bt.ImageButtonAnimation;
import com.jalvator.batterysaver.powerbattery.view.progressbar.BatteryProgressView;

import java.util.List;
import java.util.Random;

import unnamed.AnimatorEndAdapter;
import unnamed.AppInstallHelper;
import unnamed.AppManager;
import unnamed.BatteryConfig;
import unnamed.ScreenTimeoutListener;
import unnamed.BatteryPrefs;
import unnamed.BatteryProgressListener;
import unnamed.BatteryStatusReceiver;
import unnamed.BatteryUtils;
import unnamed.ChargingStateReceiver;
import unnamed.CoolDownOpenListener;
import unnamed.ConfigValueListener;
import unnamed.ConnectionUtils;
import unnamed.DeviceSettingsHelper;
import unnamed.HomeBrightnessDialog;
import unnamed.KeywordStore;
import unnamed.LevelChangeListener;
import unnamed.MainRefreshTask;
import unnamed.ModeClickListener;
import unnamed.OptimizeIntentFactory;
import unnamed.ProgressAnimationEndListener;
import unnamed.RatePromptDialog;
import unnamed.SmartSaverClickListener;
import unnamed.TimeoutDialog;
import unnamed.UpdateDialog;

import util.MathUtil;

public class MainActivity extends BaseActivity {

    @BindView(R.id.home_capacity_batter)
    public BatteryTextView mBatteryCapacity;

    @BindView(R.id.battery_process)
    public BatteryProgressView batteryView;

    @BindView(R.id.time_life)
    public BatteryTextView mTextTimeLeftNumber;

    @BindView(R.id.time_left_title)
    public BatteryTextView mTextTimeLeft;

    @BindView(R.id.home_unit)
    public BatteryTextView mTextHomeUnit;

    @BindView(R.id.home_voltage_process)
    public BatteryTextView mBatteryVoltage;

    @BindView(R.id.home_temp_process)
    public BatteryTextView mBatteryTemp;

    @BindView(R.id.battery_level)
    public BatteryTextView mBatteryLevel;

    @BindView(R.id.layout_smart_charge)
    public RelativeLayout mLayoutSmart;

    @BindView(R.id.smart_subtitle)
    public BatteryTextView mTextSubSmart;

    @BindView(R.id.action_gift)
    public View giftView;

    @BindView(R.id.home_text_gps)
    public BatteryTextView mTextGps;

    @BindView(R.id.home_text_wifi)
    public BatteryTextView mTextWifi;

    @BindView(R.id.icon_airplane)
    public ImageView mIconAirplane;

    @BindView(R.id.icon_wifi)
    public ImageView mIconWifi;

    @BindView(R.id.home_text_airplane)
    public BatteryTextView mTextAirplane;

    @BindView(R.id.icon_gps)
    public ImageView mIconGPS;
    @BindView(R.id.icon_ringtone)
    public ImageView mIconRingtone;

    @BindView(R.id.home_text_ringtone)
    public BatteryTextView mTextRingtone;


    @BindView(R.id.icon_vibrate)
    public ImageView mIconVibration;

    @BindView(R.id.home_text_vibrate)
    public BatteryTextView mTextVibration;

    @BindView(R.id.icon_bluetooth)
    public ImageView mIconBluetooth;

    @BindView(R.id.home_text_blutooth)
    public BatteryTextView mTextBluetooth;

    @BindView(R.id.icon_data)
    public ImageView mIconData;

    @BindView(R.id.home_text_data)
    public BatteryTextView mTextData;

    @BindView(R.id.icon_sync)
    public ImageView mIconSync;

    @BindView(R.id.home_text_autosync)
    public BatteryTextView mTextSync;

    @BindView(R.id.icon_rotation)
    public ImageView mIconRotation;

    @BindView(R.id.home_text_rotation)
    public BatteryTextView mTextRotation;

    @BindView(R.id.mode_layout)
    public ImageButtonAnimation modeEntranceView;

    @BindView(R.id.saver_layout)
    public ImageButtonAnimation saverEntranceView;

    @BindView(R.id.cooler_layout)
    public ImageButtonAnimation coolerEntranceView;

    @BindView(R.id.apply_screen)
    public View optimizeFrame;

    /**
     * Last screen brightness read by showBrightnessDialog or written back through setBrightness.
     */
    private int brightness = 0;
    /**
     * Receives the battery broadcasts registered in registerReceivers; it is constructed with this
     * activity so it can reach it.
     */
    private BroadcastReceiver batteryReceiver = new BatteryStatusReceiver(this);
    /**
     * Receives the system-setting change broadcasts (location, airplane, connectivity, Bluetooth,
     * ringer, phone state) registered in registerReceivers.
     */
    private BroadcastReceiver systemReceiver = new ChargingStateReceiver(this);

    /**
     * Last clamped battery percent, 0 to 100, written only by updateBatteryInfo and read by
     * onPause, onResume, optimize and getBatteryLevel.
     */
    private int batteryLevel = 0;
    /**
     * Set on the first battery reading so the 0-to-100 intro animation runs once per activity
     * instance; later readings set the progress directly.
     */
    private boolean levelAnimated = false;
    /**
     * Most recent level animator; onPause ends it so the bar can be set to the real level.
     */
    private ValueAnimator levelAnimator;

    /**
     * Used only to pick a fallback temperature when neither the broadcast nor BatteryConfig gives
     * a usable one.
     */
    private Random random = new Random();
    /**
     * Temperature in whole degrees after scaling in updateBatteryInfo, or the fallback chosen in
     * updateTemperature; reused when the unit setting changes.
     */
    private int temperature = 0;
    private BatteryPrefs settings;
    /**
     * True after the first back press; while it stays true, the next back press closes the
     * activity.
     */
    private boolean exitPrompted = false;
    /**
     * The "packages" node and its listener while attached, so onDestroy can remove the listener.
     */
    private DatabaseReference packagesReference;
    private ValueEventListener packagesListener;

    // Accessors used by the listeners and receivers bound to this activity
    public static int setBrightness(MainActivity activity, int brightness) {
        // Lets listener and receiver classes store the brightness they applied; returns its
        // argument unchanged.
        activity.brightness = brightness;
        return brightness;
    }

    /**
     * Static entry for receivers to repaint every toggle tile after a system setting changes.
     */
    public static void refreshAllStates(MainActivity activity) {
        activity.refreshAllStates();
    }

    /**
     * Static entry so listener classes can start a level animation on this activity's private
     * animator.
     */
    public static void animateLevel(MainActivity activity, int fromValue, int toValue, long duration, boolean delayed, AnimatorEndAdapter adapter) {
        activity.animateLevel(fromValue, toValue, duration, delayed, adapter);
    }

    /**
     * Static entry for the battery receiver to hand over a battery broadcast intent.
     */
    public static void updateBatteryInfo(MainActivity activity, Intent intent) {
        activity.updateBatteryInfo(intent);
    }

    /**
     * Static entry so a delayed task can reset or set the back-press flag; returns its argument.
     */
    public static boolean setExitPrompted(MainActivity activity, boolean exitPrompted) {
        activity.exitPrompted = exitPrompted;
        return exitPrompted;
    }

    /**
     * Static read of the last clamped battery percent for code outside the activity.
     */
    public static int getBatteryLevel(MainActivity activity) {
        return activity.batteryLevel;
    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids the @BindView fields and @OnClick handlers refer to.
        return R.layout.activity_new_main;
    }

    public void showBrightnessDialog() {
        // Reads the current brightness first so the dialog opens at the device's actual value.
        brightness = DeviceSettingsHelper.getScreenBrightness(this);
        // LevelChangeListener receives the slider changes; it gets this activity so it can store
        // the new value through setBrightness.
        new HomeBrightnessDialog(this, brightness, new LevelChangeListener(this)).show(true);
    }

    @OnClick(R.id.layout_cool_down)
    public void goCoolDown() {
        String packageName = "com.coramobile.phonecooler.cpucoolermaster";
        Bundle params = new Bundle();
        // If the cooler app is installed it is opened; otherwise its store page opens. The
        // analytics event records which case happened.
        if (AppInstallHelper.isInstalled(this, packageName)) {
            AppInstallHelper.openApp(this, packageName);
            params.putString("STATUS", "INSTALLED");
        } else {
            AppInstallHelper.openStorePage(this, packageName);
            params.putString("STATUS", "NOT INSTALL");
        }
        // Logged after either branch, so every tap on the cool-down tile produces exactly one
        // USER_COOLER_MAIN_PAGE event.
        analytics.logEvent("USER_COOLER_MAIN_PAGE", params);
    }

    @OnClick(R.id.layout_btn_smart)
    public void goEnableSmartCharge() {
        // Persists the dismissal so onResume keeps the smart-charge card hidden from now on, then
        // hides it right away.
        settings.setSmartChargeDismissed(true);
        mLayoutSmart.setVisibility(View.GONE);
        showMessage(getResources().getString(R.string.enable_smartcharging_message));
    }

    @OnClick(R.id.action_gift)
    public void goGift() {
        // Opens the gift dialog; the gift button itself is only visible when onResume found the
        // device online.
        showDialog(DialogGift.class);
    }

    @OnClick(R.id.action_menu)
    public void goSetting() {
        Intent intent = new Intent(this, SettingActivity.class);
        // Request code 1605 is matched in onActivityResult to redraw the temperature after
        // settings close.
        startActivityForResult(intent, 1605);
    }

    /**
     * The three entrance tiles play their press animation first; the listener passed in does the
     * navigation when the animation reports back.
     */
    @OnClick(R.id.cooler_layout)
    public void gotoCooler() {
        coolerEntranceView.playAnimation(new CoolDownOpenListener(this));
    }

    @OnClick(R.id.mode_layout)
    public void gotoMode() {
        modeEntranceView.playAnimation(new ModeClickListener(this));
    }

    @OnClick(R.id.saver_layout)
    public void gotoSaver() {
        saverEntranceView.playAnimation(new SmartSaverClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1605 from goSetting is handled; other results are ignored.
        switch (requestCode) {
            case 1605:
                try {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            // A missing extra defaults to true, so any OK result with data redraws
                            // the temperature using the stored value and the current unit.
                            if (data.getBooleanExtra("update_temp_unit", true))
                                updateTemperature(temperature);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Two-step exit: the first press sets the flag and shows a hint, and a second press while
        // the flag is still set finishes the activity.
        if (exitPrompted) {
            super.onBackPressed();
        } else {
            exitPrompted = true;
            showMessage(getString(R.string.exit_message));
            // MainRefreshTask runs against this activity after 400 ms on the application's
            // handler.
            BatteryApplication.postDelayed(new MainRefreshTask(this), 400L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // initViews loads settings before the receivers are registered, and onResume and
        // updateBatteryInfo both read settings.
        initViews();
        registerReceivers();
        // Needs the network check, so it runs after the views and receivers are set up; the
        // listener it may attach is removed in onDestroy.
        loadBlockedPackages();
    }


    @Override
    protected void onDestroy() {
        // The database listener holds this activity, so it goes with it.
        if (packagesReference != null) {
            packagesReference.removeEventListener(packagesListener);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the calls are wrapped and a failure on the first skips the second.
        try {
            unregisterReceiver(systemReceiver);
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            // ValueAnimator.end jumps to the final value, which for the intro animation is 100, so
            // the next line restores the real level on the bar.
            if (levelAnimator != null) {
                levelAnimator.end();
            }
            batteryView.setProgress(batteryLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Refreshes the unit label each time the screen returns, because the setting may have
            // changed in SettingActivity.
            mTextHomeUnit.setText(settings.isFahrenheit() ? getString(R.string.fahrenheit) : getString(R.string.celsius));

            //rollbacks counter if timeout
            if (System.currentTimeMillis() - settings.getLastCheckTime() > 300000L) {
                // The counter goes back to 0 when the last check is more than 300000 ms (5
                // minutes) old.
                settings.setCounter(0);
            }

            boolean charging = BatteryUtils.isPluggedIn(this);
            // The estimate is redrawn here only when the counter is non-zero and the device is on
            // battery; otherwise the text from the last battery update stays.
            if (settings.getCounter() != 0 && !charging) {
                int[] hourMinute = BatteryUtils.getRemainingTime(this, batteryLevel);
                mTextTimeLeftNumber.setText(BatteryUtils.formatHourMinute(this, hourMinute));
            }

            // The title follows the plug state read above, so it matches whichever estimate
            // updateBatteryInfo writes.
            mTextTimeLeft.setText(charging ? getString(R.string.charging_time) : getString(R.string.time_left));

            if (!settings.isRatePrompted() && settings.isShowRate()) {
                // Marked as prompted before the dialog is shown, so the rate dialog appears at
                // most once even if showing it throws.
                settings.setRatePrompted(true);
                RatePromptDialog ratePromptDialog = new RatePromptDialog(this);
                ratePromptDialog.setCancelable(true);
                ratePromptDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the toggle tiles are still repainted if anything above fails.
        refreshAllStates();

        if (settings.isSmartChargeDismissed()) {
            mLayoutSmart.setVisibility(View.GONE);
        } else {
            mLayoutSmart.setVisibility(View.VISIBLE);
        }

        // The gift entry depends on connectivity at each resume, not only at creation.
        giftView.setVisibility(ConnectionUtils.isOnline(this) ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.layout_optimize)
    public void optimize() {
        // Passes the current level so the optimize screen starts from it.
        startActivity(OptimizeIntentFactory.createIntent(this, batteryLevel));
        overridePendingTransition(R.anim.expand_in, R.anim.expand_out);
        analytics.logEvent("USER_CLICKS_OPTIMIZE", null);
        eventLogger.logEvent("USER_CLICKS_OPTIMIZE");
    }

    /**
     * The toggle handlers below forward to private methods. Wi‑Fi, Bluetooth, rotation, sync,
     * vibration and ringer change the setting directly. GPS, airplane mode and mobile data open
     * system settings screens instead.
     */
    @OnClick(R.id.home_autosync)
    public void stateSync() {
        toggleSync();
    }

    @OnClick(R.id.layout_2)
    public void stateWifi() {
        toggleWifi();
    }

    @OnClick(R.id.home_airplane)
    public void stateAirplane() {
        toggleAirplane();
    }

    @OnClick(R.id.layout_4)
    public void stateBluetooth() {
        toggleBluetooth();
    }

    @OnClick(R.id.layout_3)
    public void stateData() {
        toggleMobileData();
    }

    @OnClick(R.id.home_gps)
    public void stateGPS() {
        disableGps();
    }

    @OnClick(R.id.layout_1)
    public void stateLightness() {
        showBrightnessDialog();
    }

    @OnClick(R.id.layout_8)
    public void stateRingtone() {//Sound
        toggleRingtone();

    }

    @OnClick(R.id.home_rotation)
    public void stateRotation() {
        toggleRotation();
    }


    @OnClick(R.id.home_timeout)
    public void stateTimeout() {
        // Reads the current timeout so the dialog starts from the device's value;
        // ScreenTimeoutListener applies the user's choice.
        int timeOutValue = DeviceSettingsHelper.getScreenTimeout(this);
        new TimeoutDialog(this, timeOutValue, new ScreenTimeoutListener(this)).show(true);
    }

    @OnClick(R.id.home_vibrate)
    public void stateVibration() {
        toggleVibration();
    }

    private void animateLevel(int fromValue, int toValue, long duration, boolean delayed, AnimatorEndAdapter adapter) {
        try {
            // Replaces the stored animator, so onPause only ends the most recently started one.
            levelAnimator = ValueAnimator.ofInt(fromValue, toValue);
            // BatteryProgressListener receives every animated value and updates the progress view
            // on this activity.
            levelAnimator.addUpdateListener(new BatteryProgressListener(this));
            if (adapter != null) {
                levelAnimator.addListener(adapter);
            }
            // Delayed animations wait 500 ms before the first frame; the duration counts from
            // after that delay.
            if (delayed) {
                levelAnimator.setStartDelay(500L);
            }
            levelAnimator.setDuration(duration);
            levelAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updateBatteryInfo(Intent intent) {
        try {
            // All extras default to 0 when absent; a missing scale then falls into the scale < 1
            // branch.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

            int percent;
            // With no usable scale the raw level is taken as a percent; otherwise, for example,
            // level 3 on scale 5 gives 300 / 5 = 60.
            if (scale < 1) {
                percent = level;
            } else {
                percent = (100 * level) / scale;
            }
            // Clamps to 0..100 so a bad level or scale cannot push the bar or the time estimates
            // out of range.
            if (percent < 0) {
                percent = 0;
            } else if (percent > 100) {
                percent = 100;
            }

            // this LG build reports raw values that need no scaling
            double volts = voltage;
            if (!Build.MODEL.substring(0, 2).equals("LG") || !Build.ID.equals("FRF91")) {
                // Voltage comes in millivolts and temperature in tenths of a degree, so 4123
                // becomes 4.123 V and 315 becomes 31 degrees (integer cast after the float
                // division).
                volts = voltage / 1000.0;
                temperature = (int) (temperature / 10f);
            }

            if (percent >= 0) {
                batteryLevel = percent;
                // The first reading starts the 0-to-100 intro animation; later readings set the
                // bar directly to the real level.
                if (!levelAnimated) {
                    levelAnimated = true;
                    startLevelAnimation();
                } else {
                    batteryView.setProgress(batteryLevel);
                }
            }
            // A non-positive voltage is shown as 3.7 V instead of 0.00.
            if (volts <= 0) {
                volts = 3.7;
            }

            mBatteryLevel.setText(batteryLevel + "%");
            // Two decimals in the default locale, for example 4.123 is shown as 4.12 followed by
            // the unit string.
            mBatteryVoltage.setText(String.format("%.2f", volts) + getString(R.string.home_voltage_value));
            mBatteryCapacity.setText((int) (BatteryUtils.getBatteryCapacity(this)) + getString(R.string.home_capacity_value));


            // Stores the scaled value in the field before updateTemperature, which may replace it
            // with a fallback if it is out of range.
            this.temperature = temperature;
            updateTemperature(temperature);

            boolean isPluggedIn = BatteryUtils.isPlugged(intent);

            // When plugged in, the estimate is the time to full. When unplugged, it is the
            // discharge time left.
            if (isPluggedIn) {
                long ms = 0;
                // A missing extra defaults to 1, which equals BATTERY_PLUGGED_AC. Any other plug
                // type, such as wireless, leaves ms at 0, so the estimate shows zero time.
                switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 1)) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        // Per-percent interval times the missing percent; at 80 percent this is 20
                        // intervals. AC and USB use different intervals.
                        ms = BatteryUtils.getChargeCheckInterval(true) * (100 - percent);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        ms = BatteryUtils.getChargeCheckInterval(false) * (100 - percent);
                        break;
                }
                // Full means either a FULL status or a raw level of exactly 100; the raw level is
                // compared, not the scaled percent.
                boolean isCharged = BatteryManager.BATTERY_STATUS_FULL
                        == intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0) || level == 100;
                if (isCharged) {
                    mTextTimeLeftNumber.setText(getString(R.string.charging_complete));
                } else {
                    // ms is reduced to whole seconds before it is split into hours and minutes, so
                    // leftover milliseconds are dropped.
                    int[] hourMinute = BatteryUtils.splitSeconds((int) (ms / 1000));
                    mTextTimeLeftNumber.setText(BatteryUtils.formatHourMinute(this, hourMinute));
                }
            } else {
                // The same 5-minute staleness reset as in onResume, applied before the discharge
                // estimate is computed.
                if (System.currentTimeMillis() - settings.getLastCheckTime() > 300000L) {
                    settings.setCounter(0);
                }

                // Uses the freshly computed percent, not the field, although at this point both
                // hold the same value.
                int[] hourMinute = BatteryUtils.getRemainingTime(this, percent);
                mTextTimeLeftNumber.setText(BatteryUtils.formatHourMinute(this, hourMinute));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTemperature(int rawTemp) {
        try {
            // Only 1 to 98 is taken as a real reading. Zero, negative and larger values use a
            // fallback instead.
            if (rawTemp > 0 && rawTemp < 99) {
                mBatteryTemp.setText(String.valueOf((int) MathUtil.getRealTemp(rawTemp)));
            } else {
                // The fallback comes first from BatteryConfig and is written to the field, so
                // later redraws reuse it.
                temperature = BatteryConfig.getInstance().getTemperature();
                if (temperature == 0) {
                    // With no configured value, nextInt(40) is drawn until it lands in 32..36, so
                    // the fallback is one of those five values and the loop ends quickly.
                    temperature = random.nextInt(40);
                    while (temperature < 32 || temperature > 36) {
                        temperature = random.nextInt(40);
                    }
                }
                mBatteryTemp.setText(String.valueOf((int) MathUtil.getRealTemp(temperature)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the ringer state, paints the tile for the opposite state, then passes true to
     * setVibrateMode when the ringer was normal and false otherwise.
     */
    private void toggleRingtone() {
        boolean enable = false;
        if (DeviceSettingsHelper.isRingerNormal(this)) {
            enable = true;
            mIconRingtone.setImageResource(R.drawable.ic_volume_disable);
            mTextRingtone.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            mIconRingtone.setImageResource(R.drawable.ic_volume_enable);
            mTextRingtone.setTextColor(ContextCompat.getColor(this, R.color.green));
        }

        DeviceSettingsHelper.setVibrateMode(this, enable);
    }

    /**
     * Each toggle below follows the same pattern: read the current state, paint the opposite
     * state, then write the opposite value. The tile changes before the system confirms the
     * change.
     */
    private void toggleVibration() {
        boolean enable = false;
        if (DeviceSettingsHelper.isVibrateMode(this)) {
            mIconVibration.setImageResource(R.drawable.ic_vibrate_disable);
            mTextVibration.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            enable = true;
            mIconVibration.setImageResource(R.drawable.ic_vibrate_enable);
            mTextVibration.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        DeviceSettingsHelper.setVibrateMode(this, enable);
    }

    /**
     * Opens the location settings screen; GPS is not switched directly here.
     */
    private void disableGps() {
        DeviceSettingsHelper.openLocationSettings(this, false);
    }

    /**
     * Switches Bluetooth to the opposite of its current state; the icon is updated ahead of the
     * adapter's state-change broadcast.
     */
    private void toggleBluetooth() {
        boolean enable = false;
        if (DeviceSettingsHelper.isBluetoothEnabled()) {
            mIconBluetooth.setImageResource(R.drawable.ic_bluetooth_disable);
            mTextBluetooth.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            enable = true;
            mIconBluetooth.setImageResource(R.drawable.ic_bluetooth_enable);
            mTextBluetooth.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        DeviceSettingsHelper.setBluetoothEnabled(this, enable);
    }

    /**
     * Opens the airplane-mode settings screen; the tile is repainted later by refreshAllStates.
     */
    private void toggleAirplane() {
        DeviceSettingsHelper.openAirplaneModeSettings(this);
    }

    /**
     * Flips auto-rotation and paints the tile for the new state first.
     */
    private void toggleRotation() {
        boolean enable = false;
        if (DeviceSettingsHelper.isAutoRotationEnabled(this)) {
            mIconRotation.setImageResource(R.drawable.ic_rotation_disable);
            mTextRotation.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            enable = true;
            mIconRotation.setImageResource(R.drawable.ic_rotation_enable);
            mTextRotation.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        DeviceSettingsHelper.setAutoRotation(this, enable);
    }

    /**
     * Flips the global auto-sync flag; unlike the others it takes no context.
     */
    private void toggleSync() {
        boolean enable = false;
        if (DeviceSettingsHelper.isAutoSyncEnabled()) {
            mIconSync.setImageResource(R.drawable.ic_sync_disable);
            mTextSync.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            enable = true;
            mIconSync.setImageResource(R.drawable.ic_sync_enable);
            mTextSync.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        DeviceSettingsHelper.setAutoSyncEnabled(enable);
    }

    /**
     * Opens the data usage settings; mobile data is not switched directly here.
     */
    private void toggleMobileData() {
        DeviceSettingsHelper.openDataUsageSettings(this);
    }

    /**
     * Flips Wi‑Fi and paints the tile for the new state before the connectivity broadcast arrives.
     */
    private void toggleWifi() {
        boolean enable = false;
        if (DeviceSettingsHelper.isWifiEnabled(this)) {
            mIconWifi.setImageResource(R.drawable.ic_wifi_disable);
            mTextWifi.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            enable = true;
            mIconWifi.setImageResource(R.drawable.ic_wifi_enable);
            mTextWifi.setTextColor(ContextCompat.getColor(this, R.color.green));
        }

        DeviceSettingsHelper.setWifiEnabled(this, enable);
    }

    private void loadBlockedPackages() {
        // When online, subscribes to the "packages" node; the value event listener stays attached
        // until onDestroy removes it. When offline, the locally stored keywords are merged into the
        // blocked list instead.
        if (ConnectionUtils.isOnline(this)) {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference reference = database.getReference("packages");
            packagesListener = reference.addValueEventListener(new ConfigValueListener(this));
            packagesReference = reference;
        } else {
            List<String> packages = KeywordStore.getInstance().getKeywords();
            // The merge is skipped when every stored keyword is already in the blocked list;
            // otherwise all of them are added.
            if (!AppManager.blockedPackages.containsAll(packages)) {
                AppManager.blockedPackages.addAll(packages);
            }
        }
    }

    private void registerReceivers() {
        // One filter covers every system change that can alter a toggle tile, so a single receiver
        // can trigger the repaint.
        IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(systemReceiver, intentFilter);

        // ACTION_BATTERY_CHANGED is sticky, so the battery receiver is handed the current battery
        // state as soon as it is registered; plug and unplug events are added so the charging text
        // switches promptly.
        IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(batteryReceiver, batteryIntentFilter);
    }

    /**
     * Each update method reads the live system state and paints its tile green when on and grey
     * when off; the methods are independent, so their order does not matter.
     */
    private void refreshAllStates() {
        updateWifiState();
        updateDataState();
        updateAirplaneState();
        updateRotationState();
        updateSyncState();
        updateGpsState();
        updateVibrationState();
        updateBluetoothState();
        updateRingtoneState();
    }

    /**
     * Unlike toggleRingtone, this paints the tile straight from the current ringer state.
     */
    private void updateRingtoneState() {
        if (DeviceSettingsHelper.isRingerNormal(this)) {
            mIconRingtone.setImageResource(R.drawable.ic_volume_enable);
            mTextRingtone.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            mIconRingtone.setImageResource(R.drawable.ic_volume_disable);
            mTextRingtone.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        }
    }

    private void updateBluetoothState() {
        if (!DeviceSettingsHelper.isBluetoothEnabled()) {
            mIconBluetooth.setImageResource(R.drawable.ic_bluetooth_disable);
            mTextBluetooth.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            mIconBluetooth.setImageResource(R.drawable.ic_bluetooth_enable);
            mTextBluetooth.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
    }


    private void updateVibrationState() {
        if (!DeviceSettingsHelper.isVibrateMode(this)) {
            mIconVibration.setImageResource(R.drawable.ic_vibrate_disable);
            mTextVibration.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        } else {
            mIconVibration.setImageResource(R.drawable.ic_vibrate_enable);
            mTextVibration.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
    }

    private void updateGpsState() {
        if (DeviceSettingsHelper.isGpsEnabled(this)) {
            mIconGPS.setImageResource(R.drawable.ic_gps_enable);
            mTextGps.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            mIconGPS.setImageResource(R.drawable.ic_gps_disable);
            mTextGps.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        }
    }

    private void updateSyncState() {
        if (DeviceSettingsHelper.isAutoSyncEnabled()) {
            mIconSync.setImageResource(R.drawable.ic_sync_enable);
            mTextSync.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            mIconSync.setImageResource(R.drawable.ic_sync_disable);
            mTextSync.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        }
    }

    private void updateRotationState() {
        if (DeviceSettingsHelper.isAutoRotationEnabled(this)) {
            mIconRotation.setImageResource(R.drawable.ic_rotation_enable);
            mTextRotation.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            mIconRotation.setImageResource(R.drawable.ic_rotation_disable);
            mTextRotation.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        }
    }

    private void updateAirplaneState() {
        if (DeviceSettingsHelper.isAirplaneModeOn(this)) {
            mIconAirplane.setImageResource(R.drawable.ic_airplane_enable);
            mTextAirplane.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            mIconAirplane.setImageResource(R.drawable.ic_airplane_disable);
            mTextAirplane.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        }
    }

    private void updateDataState() {
        if (DeviceSettingsHelper.isMobileDataEnabled(this)) {
            mIconData.setImageResource(R.drawable.ic_data_enable);
            mTextData.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            mIconData.setImageResource(R.drawable.ic_data_disable);
            mTextData.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        }
    }

    private void updateWifiState() {
        if (DeviceSettingsHelper.isWifiEnabled(this)) {
            mIconWifi.setImageResource(R.drawable.ic_wifi_enable);
            mTextWifi.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            mIconWifi.setImageResource(R.drawable.ic_wifi_disable);
            mTextWifi.setTextColor(ContextCompat.getColor(this, R.color.text_system_util_disable));
        }
    }

    private void initViews() {
        new UpdateDialog(this);
        // The subtitle string holds HTML markup, so it is converted before display.
        mTextSubSmart.setText(Html.fromHtml(getString(R.string.smart_charging_subtitle)));
        // settings must be set here because onResume, the click handlers and updateBatteryInfo all
        // read it.
        settings = BatteryPrefs.getInstance(this);

        optimizeFrame.setVisibility(View.VISIBLE);
        // The optimize frame is made visible and starts its entrance animation once, at creation.
        optimizeFrame.startAnimation(AnimationUtils.loadAnimation(this, R.anim.optimize_btn_out));

        // Each entrance tile gets its label and icon here; their click handlers play the tile
        // animation before navigating.
        modeEntranceView.setName(R.string.mode);
        modeEntranceView.setIconBitmap(R.drawable.ic_home_mode);

        saverEntranceView.setName(R.string.monitor);
        saverEntranceView.setIconBitmap(R.drawable.ic_home_monitor);

        coolerEntranceView.setName(R.string.cooler);
        coolerEntranceView.setIconBitmap(R.drawable.ic_home_cooler);
    }

    /**
     * Animates the battery level from 0 to 100 once the first battery info arrives
     */
    private void startLevelAnimation() {
        // Runs for 2000 ms with no start delay; ProgressAnimationEndListener gets the animation's
        // end events.
        animateLevel(0, 100, 2000, false, new ProgressAnimationEndListener(this));
    }


}
