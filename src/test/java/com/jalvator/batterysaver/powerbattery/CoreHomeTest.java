/*
 * Checks the home screen's battery panel, which is built from the sticky battery intent. Also
 * covered are the quick-setting tiles that read and toggle device settings, the dialogs and cards
 * the screen shows, and the entries that open other screens. The capacity is fixed in setUp and
 * the level goes out as a sticky broadcast before the screen is built, so figures are read at
 * creation. Database content comes from a JSON file whose path is passed in a system property,
 * cleared after each test; offline cases clear the active network.
 */
package com.jalvator.batterysaver.powerbattery;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.activity.FeedbackActivity;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;
import com.jalvator.batterysaver.powerbattery.cooler.ScanActivity;
import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;
import com.jalvator.batterysaver.powerbattery.force.ForceActivity;
import com.jalvator.batterysaver.powerbattery.mode.ModeActivity;
import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import unnamed.AppManager;
import unnamed.BatteryPrefs;
import unnamed.KeywordStore;
import unnamed.RatePromptDialog;
import unnamed.UpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreHomeTest {
    private Application app;
    private BatteryPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = BatteryPrefs.getInstance(app);
        // 3000 mAh fixes both the shown capacity and the discharge rate the time-left figures are
        // traced from.
        prefs.setBatteryCapacity(3000);
    }

    @After
    public void tearDown() {
        // Cleared so a later test does not read this test's database file.
        System.clearProperty("firebase.database.file");
    }

    /**
     * No looper run here: the intent is sticky, so home() reads it when the screen is created.
     * Voltage 4150 mV is shown as 4.15V.
     */
    private void battery(int level, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4150).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    private MainActivity home() {
        // setup runs create through resume; the extra second of looper time lets posted and
        // delayed work on the home screen run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        return activity;
    }

    private void idle(int seconds) {
        // idleFor moves the fake clock forward and runs everything due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Butter Knife's click listeners ignore a second click until the main looper runs.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null when nothing was started, so a test can also check that no start happened.
     */
    private String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network is how these tests make the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Writes the JSON to a temp file and points the property at it; the tests call it before the
     * screen is built.
     */
    private void database(String json) throws Exception {
        File file = File.createTempFile("coredb", ".json");
        FileWriter writer = new FileWriter(file);
        writer.write(json);
        writer.close();
        System.setProperty("firebase.database.file", file.getPath());
    }

    @Test
    public void batteryBroadcastFillsLevelVoltageCapacityTemperatureAndTimeLeft() {
        prefs.setFahrenheit(true);
        battery(45, 0);
        MainActivity activity = home();
        assertEquals("45%", text(activity, R.id.battery_level));
        assertEquals("4.15V", text(activity, R.id.home_voltage_process));
        assertEquals("3000mAh", text(activity, R.id.home_capacity_batter));
        // 31 °C is 87.8 °F, shown whole.
        assertEquals("87", text(activity, R.id.home_temp_process));
        assertEquals("°F", text(activity, R.id.home_unit));
        // 3000 mAh: 1,296,000 ms a percent, 45 % left.
        assertEquals("16h 12m", text(activity, R.id.time_life));
        assertEquals("Time left", text(activity, R.id.time_left_title));
    }

    @Test
    public void chargingShowsTheChargingTime() {
        battery(80, BatteryManager.BATTERY_PLUGGED_AC);
        MainActivity activity = home();
        // AC: 90,000 ms for each of the 20 missing percent.
        assertEquals("00h 30m", text(activity, R.id.time_life));
        assertEquals("Charging time", text(activity, R.id.time_left_title));
    }

    @Test
    public void tilesShowTheDeviceStateAndAct() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Every tile starts off so each click must enable it; the ringer starts normal so vibrate
        // switches to vibrate and ringtone back to normal.
        wifi.setWifiEnabled(false);
        ContentResolver.setMasterSyncAutomatically(false);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        BluetoothAdapter.getDefaultAdapter().disable();
        MainActivity activity = home();
        int disabledColor = app.getResources().getColor(R.color.text_system_util_disable);
        int enabledColor = app.getResources().getColor(R.color.green);
        assertEquals(disabledColor, ((TextView) activity.findViewById(R.id.home_text_wifi)).getCurrentTextColor());

        // The Wi-Fi tile both toggles Wi-Fi and recolours its label from the disabled to the
        // enabled colour.
        click(activity.findViewById(R.id.home_wifi));
        assertTrue(wifi.isWifiEnabled());
        assertEquals(enabledColor, ((TextView) activity.findViewById(R.id.home_text_wifi)).getCurrentTextColor());
        click(activity.findViewById(R.id.home_autosync));
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        click(activity.findViewById(R.id.home_rotation));
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        click(activity.findViewById(R.id.home_bluetooth));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        click(activity.findViewById(R.id.home_vibrate));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        click(activity.findViewById(R.id.home_ringtone));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // Data, airplane and GPS tiles only open settings screens: data names a settings activity
        // class, the other two use settings actions.
        click(activity.findViewById(R.id.home_data));
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", started(activity));
        click(activity.findViewById(R.id.home_airplane));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity.findViewById(R.id.home_gps));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void brightnessAndTimeoutDialogsWriteTheSystemSettings() {
        MainActivity activity = home();
        click(activity.findViewById(R.id.home_lightness));
        Dialog brightness = ShadowDialog.getLatestDialog();
        SeekBar seekBar = (SeekBar) brightness.findViewById(R.id.seekbar_screen_brightness_home);
        // The slider's track runs across a dialog of 300dp (320 px screen), so a tap can pick a level.
        assertTrue(seekBar.getWidth() > 150);
        // The listener is called directly with fromUser true, as a drag would, and 200 goes
        // straight into the brightness setting.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 200, true);
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        brightness.findViewById(R.id.btn_close_dialog).performClick();
        assertFalse(brightness.isShowing());

        click(activity.findViewById(R.id.home_timeout));
        Dialog timeout = ShadowDialog.getLatestDialog();
        ListView items = (ListView) timeout.findViewById(R.id.items);
        assertEquals(7, items.getAdapter().getCount());
        // Item 2 of the seven maps to 60,000 ms; clicking it writes the timeout and closes the
        // dialog.
        items.getAdapter().getView(2, null, items).performClick();
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertFalse(timeout.isShowing());
    }

    @Test
    public void smartChargeCardHidesForGood() {
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_smart_charge).getVisibility());
        click(activity.findViewById(R.id.btn_smart));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_smart_charge).getVisibility());
        assertEquals("Smart charging is on", ShadowToast.getTextOfLatestToast());
        // A fresh home screen still hides the card, so the choice is stored, not just applied to
        // this instance.
        assertEquals(View.GONE, home().findViewById(R.id.layout_smart_charge).getVisibility());
    }

    @Test
    public void coolerBannerOpensThePartnerAppOrItsStorePage() {
        String partner = "com.coramobile.phonecooler.cpucoolermaster";
        MainActivity activity = home();
        // Without the partner package the banner opens its store page; once the package is
        // installed with a launcher activity, the banner launches that activity instead.
        click(activity.findViewById(R.id.btn_cool_down));
        assertEquals("market://details?id=" + partner, shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo info = new PackageInfo();
        info.packageName = partner;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = partner;
        launcher.activityInfo.name = partner + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(partner), launcher);
        click(activity.findViewById(R.id.btn_cool_down));
        assertEquals(partner + ".Main", started(activity));
    }

    @Test
    public void giftEntryShowsOnlyOnlineAndOpensTheGift() {
        MainActivity activity = home();
        View gift = activity.findViewById(R.id.action_gift);
        // The default test network counts as online, so the gift entry shows.
        assertEquals(View.VISIBLE, gift.getVisibility());
        click(gift);
        assertEquals(DialogGift.class.getName(), started(activity));

        offline();
        assertEquals(View.GONE, home().findViewById(R.id.action_gift).getVisibility());
    }

    @Test
    public void settingsEntryRedrawsTheTemperatureOnReturn() {
        battery(45, 0);
        MainActivity activity = home();
        assertEquals("31", text(activity, R.id.home_temp_process));
        // Settings is started for a result, so it is read from the for-result queue.
        click(activity.findViewById(R.id.action_setting));
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        prefs.setFahrenheit(true);
        // The result flag makes the screen redraw the temperature, which now reads 87 in
        // Fahrenheit.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, new Intent().putExtra("update_temp_unit", true));
        assertEquals("87", text(activity, R.id.home_temp_process));
    }

    @Test
    public void bottomPanelFeedbackOpensTheFeedbackForm() {
        MainActivity activity = home();
        activity.findViewById(R.id.btn_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), started(activity));
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = home();
        // The first back only warns with a toast; the second, right after, finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratePromptShowsOnceAndUpdateDialogShowsForANewerVersion() throws Exception {
        prefs.setShowRate(true);
        // version_code 999 is set high so the stored version is newer and the update dialog
        // appears; setShowRate asks for the rate prompt.
        database("{\"version_code\": 999}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        assertTrue(prefs.isRatePrompted());
        int rateDialogs = 0;
        boolean update = false;
        // All dialogs shown so far are scanned, not only the latest, since both open during the
        // same start.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            rateDialogs += dialog instanceof RatePromptDialog ? 1 : 0;
            update |= dialog instanceof UpdateDialog && dialog.isShowing();
        }
        assertEquals(1, rateDialogs);
        assertTrue(update);

        // Pausing and resuming must not bring the rate prompt back, so the count stays at one.
        controller.pause().resume();
        int after = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            after += dialog instanceof RatePromptDialog ? 1 : 0;
        }
        assertEquals(1, after);
    }

    @Test
    public void blockedPackagesComeFromTheDatabaseOnlineAndTheStoreOffline() throws Exception {
        database("{\"packages\": [\"com.block.online\"]}");
        home();
        // The blocked list from the database arrives off the main thread, so the test polls up to
        // 50 × 20 ms, one second, before asserting.
        for (int i = 0; i < 50 && !KeywordStore.getInstance().getKeywords().contains("com.block.online"); i++) {
            Thread.sleep(20);
        }
        assertTrue(KeywordStore.getInstance().getKeywords().contains("com.block.online"));
        // The loaded package reaches both the keyword store and the blocked package list.
        assertTrue(AppManager.blockedPackages.contains("com.block.online"));

        // Offline, the blocked list comes from the keyword store, which here holds a keyword added
        // directly.
        KeywordStore.getInstance().add("com.block.offline");
        offline();
        home();
        assertTrue(AppManager.blockedPackages.contains("com.block.offline"));
    }

    @Test
    public void optimizeModeSaverAndCoolerTilesOpenTheirScreens() {
        battery(45, 0);
        MainActivity activity = home();
        click(activity.findViewById(R.id.apply_screen));
        Intent optimize = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOptimizeActivity.class.getName(), optimize.getComponent().getClassName());
        // The optimize tile passes the current level, 45, as an extra.
        assertEquals(45, optimize.getIntExtra("level", -1));

        // The mode, saver and cooler tiles are clicked on different children (icon, name, whole
        // layout). Each start is checked only after a second of looper time, so delayed starts are
        // caught too.
        click(activity.findViewById(R.id.mode_layout).findViewById(R.id.appmgr_function_icon));
        idle(1);
        assertEquals(ModeActivity.class.getName(), started(activity));
        click(activity.findViewById(R.id.saver_layout).findViewById(R.id.appmgr_function_name));
        idle(1);
        assertEquals(ForceActivity.class.getName(), started(activity));
        click(activity.findViewById(R.id.cooler_layout));
        idle(1);
        assertEquals(ScanActivity.class.getName(), started(activity));
    }
}
