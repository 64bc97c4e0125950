/*
 * Drives the settings screen and the screens it opens under Robolectric, checking what each shows
 * and what it stores, sends or starts. Tests write BatteryPrefs values before building an activity
 * so that it reads them on creation. They click views through click(), which idles the main looper
 * so that posted work runs, and then read back toggles, texts, preferences and the intents
 * Robolectric records. Started activities and services come off shadow queues that each getNext
 * call empties one entry at a time, so each test reads them in the order the app sent them.
 * Notification checks run BatteryService with the captured update intent and read what it posted.
 */
package com.jalvator.batterysaver.powerbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.activity.AboutActivity;
import com.jalvator.batterysaver.powerbattery.activity.BatteryInfoActivity;
import com.jalvator.batterysaver.powerbattery.activity.FeedbackActivity;
import com.jalvator.batterysaver.powerbattery.activity.LicenseActivity;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;
import com.jalvator.batterysaver.powerbattery.activity.UserTipActivity;
import com.jalvator.batterysaver.powerbattery.service.BatteryService;
import com.jalvator.batterysaver.powerbattery.whitelist.WhiteListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import unnamed.AppManager;
import unnamed.BatteryPrefs;

/**
 * The settings screen and every screen it opens, each started the way the app starts it: rows are
 * clicked on the real settings screen and the intents it sends are followed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application for the test; its shadow records the services started through
     * it, and sticky battery broadcasts are sent through it.
     */
    private Application app;
    /**
     * The tests rely on the screens seeing the same values: whatever is written here before an
     * activity is built is what it must show, and whatever a screen writes is read back here.
     */
    private BatteryPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = BatteryPrefs.getInstance(app);
    }

    /** Clicks, then runs the main looper, which also lets the debouncing click listeners accept the next click. */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        // performClick returns false when no click listener is set, so a view the screen never
        // wired fails here instead of passing silently.
        assertTrue(view.performClick());
        // With a paused main looper, work the listener posted runs only here, before the test
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // A null view, from an id not in the layout, fails with a NullPointerException, and a view
        // of another type fails with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private SettingActivity settings() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its listeners are set before any click.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Clicks a settings row and starts the screen it asks for, with the intent it sent. */
    private <T extends Activity> T openFromSettings(int row, Class<T> type) {
        SettingActivity settings = settings();
        click(settings, row);
        // Takes the intent off the recorded queue; if the row started nothing this is null, and
        // the next line throws.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Comparing class names checks the explicit component the row chose, so a row that opens
        // the wrong screen fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the target with the sent intent passes on any extras the row put into it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next service start asking for a notification update, skipping the app's start request. */
    private Intent nextUpdateRequest() {
        Intent intent;
        // Each call removes one recorded start, so starts met before the update request are
        // dropped, and a second call finds the next update request rather than the same one again.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (BatteryService.ACTION_UPDATE_NOTIFICATION.equals(intent.getAction())) {
                assertEquals(BatteryService.class.getName(), intent.getComponent().getClassName());
                return intent;
            }
        }
        throw new AssertionError("no notification update requested");
    }

    private Notification runService(Intent intent) {
        // A new service instance on every call; startCommand(0, 1) delivers the intent with no
        // flags and start id 1.
        Robolectric.buildService(BatteryService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when the service posted nothing under that id or cancelled it; the power indicator
        // test relies on this for the off case.
        return shadowOf(manager).getNotification(BatteryService.NOTIFICATION_ID);
    }

    private void batteryBroadcast(int level, int temperatureTenths) {
        // Sticky, so a receiver registered later, such as one in a screen built after this call,
        // still gets the latest values, and a second call replaces the first. With a scale of 100,
        // level 50 reads as 50%. Voltage is in millivolts (4200 is 4.2 V), and temperature is in
        // tenths of a degree Celsius (300 is 30.0 °C).
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperatureTenths)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
    }

    @Test
    public void togglesShowTheStoredValues() {
        // Written before the screen is built, so the screen can only show these values by reading
        // them when it is created.
        prefs.setWifiSettingEnabled(true);
        prefs.setPowerIndicatorEnabled(false);
        prefs.setSmartChargingEnabled(false);
        prefs.setFahrenheit(true);
        SettingActivity settings = settings();

        assertTrue(checked(settings, R.id.bt_wifi));
        assertFalse(checked(settings, R.id.cb_power_indicator));
        assertFalse(checked(settings, R.id.bt_charging_smart));
        assertTrue(checked(settings, R.id.cb_temp_unit));
        assertEquals(app.getString(R.string.fahrenheit), text(settings, R.id.temp_unit));
    }

    @Test
    public void eachRowFlipsItsToggleAndStoresAtOnce() {
        // Nothing is set first, so this relies on the defaults: Wi-Fi off and smart charging on,
        // as the first two clicks show.
        SettingActivity settings = settings();

        click(settings, R.id.wifi_layout);
        assertTrue(checked(settings, R.id.bt_wifi));
        assertTrue(prefs.isWifiSettingEnabled());

        click(settings, R.id.charging_smart_layout);
        assertFalse(checked(settings, R.id.bt_charging_smart));
        assertFalse(prefs.isSmartChargingEnabled());

        // A second click on the same row must turn it back off, which shows that the row toggles
        // rather than always setting true.
        click(settings, R.id.wifi_layout);
        assertFalse(prefs.isWifiSettingEnabled());
    }

    @Test
    public void powerIndicatorRowPostsAndCancelsTheNotification() {
        // Off first, so the first click turns the indicator on.
        prefs.setPowerIndicatorEnabled(false);
        SettingActivity settings = settings();

        click(settings, R.id.power_indicator_layout);
        assertTrue(checked(settings, R.id.cb_power_indicator));
        assertTrue(prefs.isPowerIndicatorEnabled());
        // Running the update request the click sent must post a notification under
        // BatteryService.NOTIFICATION_ID.
        assertNotNull(runService(nextUpdateRequest()));

        click(settings, R.id.power_indicator_layout);
        assertFalse(prefs.isPowerIndicatorEnabled());
        // After the indicator is turned off, the next update request must leave no notification
        // under that id.
        assertNull(runService(nextUpdateRequest()));
    }

    @Test
    public void temperatureRowChangesUnitHereInNotificationAndReturnsResult() {
        SettingActivity settings = settings();

        // Relies on Celsius being the default, so one click switches to Fahrenheit.
        click(settings, R.id.cpu_temp_unit);
        assertTrue(prefs.isFahrenheit());
        assertTrue(checked(settings, R.id.cb_temp_unit));
        assertEquals(app.getString(R.string.fahrenheit), text(settings, R.id.temp_unit));

        Notification notification = runService(nextUpdateRequest());
        // The RemoteViews must be applied to get real views; the FrameLayout only serves as the
        // parent they are inflated against.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        // Only the unit suffix is checked; the number is left open, since this test sends no
        // battery broadcast.
        assertTrue(((TextView) shown.findViewById(R.id.battery_temp)).getText().toString()
                .endsWith(app.getString(R.string.fahrenheit)));

        // The up arrow: Robolectric's back press finishes without the activity's own finish().
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
        // The screen returns RESULT_OK with update_temp_unit set after the unit changed; the next
        // test shows that nothing is returned otherwise.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("update_temp_unit", false));
    }

    @Test
    public void untouchedUnitReturnsNoResult() {
        SettingActivity settings = settings();
        // Changes something other than the unit, to show that only a unit change sets a result.
        click(settings, R.id.wifi_layout);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        // RESULT_CANCELED is the default result code, so this fails if RESULT_OK was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }


    @Test
    public void facebookRowOpensTheFanPage() {
        SettingActivity settings = settings();
        click(settings, R.id.facebook_fan);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The expected address is the string resource, compared with the intent's data as a
        // string.
        assertEquals(app.getString(R.string.facebook_page_url), page.getDataString());
    }

    @Test
    public void feedbackSendsTheTypedTextByMail() {
        FeedbackActivity feedback = openFromSettings(R.id.feedback, FeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.edt_content)).setText("Works well");
        // The text is typed before the click, so the mail must carry whatever the edit field holds
        // when send is pressed.
        click(feedback, R.id.btn_send_feedback);

        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        // The mail intent is wrapped in a chooser, so the SENDTO intent itself is read from the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.feedback_email), mail.getDataString());
        assertEquals("Works well", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The feedback screen closes itself after sending.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensTheLicense() throws Exception {
        AboutActivity about = openFromSettings(R.id.about, AboutActivity.class);
        assertEquals(app.getString(R.string.app_name), text(about, R.id.about_app_name));
        // The expected version text is fixed here, so this line has to change whenever the app's
        // version name does.
        assertEquals("Version 1.0", text(about, R.id.about_version));

        click(about, R.id.about_license);
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the About screen sent, as openFromSettings does for settings rows.
        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        // The shadow of the screen's mWebview records the last URL loaded, which must be the
        // bundled asset.
        assertEquals("file:///android_asset/license.html",
                shadowOf(license.mWebview).getLastLoadedUrl());
        try (InputStream in = app.getAssets().open("license.html")) {
            // The \A delimiter makes the whole stream a single token, so next() returns the entire
            // file; try-with-resources closes the asset stream.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("Apache License"));
        }
    }

    @Test
    public void batteryDetailsShowTheBroadcastInTheChosenUnit() {
        // Fahrenheit and a capacity of 3000 are stored first, so the screen must show the
        // converted temperature and the stored capacity.
        prefs.setFahrenheit(true);
        prefs.setBatteryCapacity(3000);
        // Sent before the screen opens, so the screen only gets it through sticky delivery when it
        // registers its receiver.
        batteryBroadcast(50, 300);
        BatteryInfoActivity info = openFromSettings(R.id.battery_detail, BatteryInfoActivity.class);
        // Lets the delivered broadcast be handled before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("50%", text(info, R.id.info_level));
        assertEquals("Charging", text(info, R.id.info_status));
        assertEquals("Good", text(info, R.id.info_health));
        assertEquals("USB", text(info, R.id.info_plug));
        // The expected text is built with String.format in the default locale, so the check
        // expects that locale's decimal sign: 4200 mV gives 4.20V.
        assertEquals(String.format("%.2f", 4.2) + "V", text(info, R.id.info_voltage));
        // 300 tenths is 30.0 °C, and 30 × 9 / 5 + 32 = 86.0 °F.
        assertEquals(String.format("%.1f", 86.0) + "°F", text(info, R.id.info_temperature));
        assertEquals("Li-ion", text(info, R.id.info_technology));
        assertEquals("3000mAh", text(info, R.id.info_capacity));

        // A second broadcast while the screen is open must update the level, so the screen has to
        // keep its receiver after the first reading.
        batteryBroadcast(49, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("49%", text(info, R.id.info_level));
    }

    private void install(String packageName, String label) {
        // Only package names and a label are set; nonLocalizedLabel gives the label without a
        // string resource.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Adds the package to Robolectric's package manager, where the white list screen looks for
        // it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private CheckBox whiteListCheck(WhiteListActivity activity, String packageName) {
        ListView list = (ListView) activity.findViewById(R.id.white_list);
        // A ListView creates no child views until it is laid out; populateItems makes the shadow
        // create them so that the checkboxes can be found.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i is matched to adapter position i, since populateItems creates one child per
            // item in order.
            if (((ApplicationInfo) list.getItemAtPosition(i)).packageName.equals(packageName)) {
                return (CheckBox) list.getChildAt(i).findViewById(R.id.cb_white_list);
            }
        }
        // Also thrown when the screen leaves the package out of its list, so the message names the
        // missing package.
        throw new AssertionError(packageName + " not listed");
    }

    @Test
    public void whiteListChecksAreKeptAcrossRestarts() {
        // Beta is installed before alpha, so the check on position 0 shows that the list is sorted
        // rather than kept in install order.
        install("com.example.beta", "Beta");
        install("com.example.alpha", "Alpha");
        WhiteListActivity whiteList = openFromSettings(R.id.whitelist, WhiteListActivity.class);
        ListView list = (ListView) whiteList.findViewById(R.id.white_list);
        // Exactly the two installed packages are listed.
        assertEquals(2, list.getCount());
        assertEquals("com.example.alpha", ((ApplicationInfo) list.getItemAtPosition(0)).packageName);

        click(whiteListCheck(whiteList, "com.example.alpha"));
        // The click must update both the in-memory white list and the white_list set in the
        // app_manager preferences.
        assertTrue(AppManager.getWhiteList().contains("com.example.alpha"));
        assertTrue(app.getSharedPreferences("app_manager", Context.MODE_PRIVATE)
                .getStringSet("white_list", null).contains("com.example.alpha"));

        // A fresh screen built from a plain intent can only show alpha as checked by reading the
        // stored set.
        WhiteListActivity again = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        CheckBox check = whiteListCheck(again, "com.example.alpha");
        assertTrue(check.isChecked());
        assertFalse(whiteListCheck(again, "com.example.beta").isChecked());
        click(check);
        // Unchecking removes the package from the list AppManager returns.
        assertFalse(AppManager.getWhiteList().contains("com.example.alpha"));
    }


    private List<String> tipTitles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        // A ViewPager keeps only pages near the current one as children, so the tests check that a
        // title is contained in this list, not that the list is exact.
        for (int i = 0; i < pager.getChildCount(); i++) {
            titles.add(((TextView) pager.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void tipsFromSettingsShowSixPagesUnderAToolbar() {
        UserTipActivity tips = openFromSettings(R.id.tips, UserTipActivity.class);
        // Lets the pager create its pages before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, tips.findViewById(R.id.toolbar).getVisibility());
        assertEquals(app.getString(R.string.tab_tip), tips.getSupportActionBar().getTitle());
        assertEquals(View.GONE, tips.findViewById(R.id.layout_skip).getVisibility());
        ViewPager pager = (ViewPager) tips.findViewById(R.id.scroll);
        // The adapter counts all six pages, even though only some of them exist as views.
        assertEquals(6, pager.getAdapter().getCount());
        assertTrue(tipTitles(pager).contains(app.getString(R.string.user_tip_1_title)));

        // Jumps straight to the last page, index 5, without animation; the idle below lets the
        // pager create that page.
        pager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tipTitles(pager).contains(app.getString(R.string.user_tip_6_title)));
    }

    private UserTipActivity firstLaunchTips() {
        // The "first" extra switches the screen to its first-launch form: no toolbar, a skip
        // button, and a start button only on the last page.
        Intent intent = new Intent(app, UserTipActivity.class).putExtra("first", true);
        return Robolectric.buildActivity(UserTipActivity.class, intent).setup().get();
    }

    @Test
    public void firstLaunchTipsSkipOrStartOnTheLastPageOpenHome() {
        UserTipActivity tips = firstLaunchTips();
        assertEquals(View.GONE, tips.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.skip).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.btn_start).getVisibility());
        // Skip must start MainActivity and close the tips.
        click(tips, R.id.skip);
        assertEquals(MainActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tips.isFinishing());

        tips = firstLaunchTips();
        ((ViewPager) tips.findViewById(R.id.scroll)).setCurrentItem(5, false);
        // At index 5, the last of the six pages, start and skip swap visibility.
        assertEquals(View.VISIBLE, tips.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.skip).getVisibility());
        click(tips, R.id.btn_start);
        assertEquals(MainActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tips.isFinishing());
    }

    @Test
    public void backAndUpArrowCloseEachScreen() {
        // Each screen is built from a plain intent with no extras, so this also covers screens
        // opened without anything their usual caller sends.
        List<Class<? extends AppCompatActivity>> screens = Arrays.asList(SettingActivity.class,
                FeedbackActivity.class, AboutActivity.class, LicenseActivity.class,
                BatteryInfoActivity.class, WhiteListActivity.class, UserTipActivity.class);
        for (Class<? extends AppCompatActivity> screen : screens) {
            AppCompatActivity up = Robolectric.buildActivity(screen).setup().get();
            // clickMenuItem returns false when nothing handles the home item, and the class name
            // in the message identifies the failing screen.
            assertTrue(screen.getSimpleName(), shadowOf(up).clickMenuItem(android.R.id.home));
            assertTrue(screen.getSimpleName(), up.isFinishing());

            // A fresh instance for the back check, since the first one is already finishing.
            AppCompatActivity back = Robolectric.buildActivity(screen).setup().get();
            // Called on the activity itself so that its own onBackPressed runs.
            back.onBackPressed();
            assertTrue(screen.getSimpleName(), back.isFinishing());
        }
    }
}
