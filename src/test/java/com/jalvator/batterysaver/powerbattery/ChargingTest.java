/*
 * Drives the battery service, its notification, the system-broadcast receivers, and the charging
 * and gift screens under Robolectric. Battery state and system events go in as broadcasts, and the
 * test then reads what the app posted, started or showed. Within a test, the application, the
 * preference singleton and any sticky battery intent carry over from one step to the next. So
 * order matters: set preferences and send battery state before starting the service or screen
 * being checked. The helpers flush the main looper after each broadcast, so receivers have run
 * before the assertions.
 */
package com.jalvator.batterysaver.powerbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.activity.ChargingSmartActivity;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;
import com.jalvator.batterysaver.powerbattery.service.BatteryService;
import com.jalvator.batterysaver.powerbattery.view.gift.TreasureBoxAdLoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BatteryConfig;
import unnamed.BatteryPrefs;

/**
 * Charging area: battery service and notification, receivers, charging screen, Wi-Fi with the
 * screen, gift dialog. Battery state comes from sticky BATTERY_CHANGED broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
    /**
     * Plug values as carried in EXTRA_PLUGGED; the tests pass 0 for running on battery.
     */
    private static final int AC = BatteryManager.BATTERY_PLUGGED_AC;
    private static final int USB = BatteryManager.BATTERY_PLUGGED_USB;

    private Application app;
    /**
     * The preference singleton is fetched per test from the current application; tests change
     * settings through it and then check that behaviour follows.
     */
    private BatteryPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = BatteryPrefs.getInstance(app);
    }

    /**
     * Broadcasts are delivered on the main looper, so without this idle no receiver would have run
     * when the next assertion reads state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scale 100 makes the level the percent directly. Because the broadcast is sticky, a service
     * or screen registered afterwards still receives this last state. The temperature 312 is in
     * tenths of a degree, and the tests expect it as a whole 31.
     */
    private void battery(int level, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        idle();
    }

    /**
     * Plain, non-sticky broadcast for one-shot events such as boot, power and screen changes; only
     * receivers registered at send time get it.
     */
    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        idle();
    }

    /**
     * Creates the service and delivers one start with start id 1; the returned controller lets a
     * test deliver further starts to the same instance.
     */
    private ServiceController<BatteryService> startService(String action) {
        return Robolectric.buildService(BatteryService.class, new Intent(app, BatteryService.class).setAction(action))
                .create().startCommand(0, 1);
    }

    /**
     * Looks up the posted notification by the service's id; it is null once the notification has
     * been cancelled, which the power-indicator test relies on.
     */
    private Notification notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(BatteryService.NOTIFICATION_ID);
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway parent so its text and click
     * targets can be read as real views; calling it again after a new broadcast shows the
     * refreshed content.
     */
    private View notificationView() {
        return notification().contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pops the oldest activity start recorded on the application, so each call consumes one start;
     * returns null when none is queued.
     */
    private Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bootStartsTheServiceWhichFollowsTheBattery() {
        // Clears services started earlier, so the next queued start is the one caused by boot.
        shadowOf(app).clearStartedServices();
        send(Intent.ACTION_BOOT_COMPLETED);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());
        assertEquals(BatteryService.ACTION_START, started.getAction());

        // The service is started from the very intent boot queued, showing that intent is enough
        // to make it track later battery broadcasts into the BatteryConfig singleton.
        Robolectric.buildService(BatteryService.class, started).create().startCommand(0, 1);
        battery(64, AC);
        assertEquals(64, BatteryConfig.getInstance().getLevel());
        // 312 tenths of a degree become 31.
        assertEquals(31, BatteryConfig.getInstance().getTemperature());
    }

    @Test
    public void powerIndicatorSettingPostsOrCancelsTheNotification() {
        // Battery state goes first so the service finds it when it starts; level 57 selects the
        // matching per-percent status icon.
        battery(57, 0);
        prefs.setPowerIndicatorEnabled(true);
        ServiceController<BatteryService> service = startService(BatteryService.ACTION_UPDATE_NOTIFICATION);
        Notification notification = notification();
        assertEquals(R.drawable.stat_battery_dashi_57, notification.icon);
        assertEquals("57%", text(notificationView(), R.id.battery_level));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clicking the inflated action area fires its pending intent, which shows up as an
        // activity start carrying the current level.
        notificationView().findViewById(R.id.layout_action).performClick();
        Intent action = nextStartedActivity();
        assertEquals(OptimizeActivity.class.getName(), action.getComponent().getClassName());
        assertEquals(57, action.getIntExtra("level", -1));

        prefs.setPowerIndicatorEnabled(false);
        // Same service instance, second start id, after turning the setting off; the notification
        // must then be gone.
        service.withIntent(new Intent(app, BatteryService.class)
                .setAction(BatteryService.ACTION_UPDATE_NOTIFICATION)).startCommand(0, 2);
        assertNull(notification());
    }

    @Test
    public void notificationTextForChargingFullAndDischargingInBothUnits() {
        prefs.setPowerIndicatorEnabled(true);
        // Started before any battery broadcast, so each following broadcast exercises the live
        // update of the notification.
        startService(BatteryService.ACTION_START);

        // AC: 90 s a percent, 30% missing = 45 min; USB: 144 s a percent = 1 h 12 min.
        battery(70, AC);
        View view = notificationView();
        assertEquals(app.getString(R.string.charging_time), text(view, R.id.text_time_left));
        assertEquals("00", text(view, R.id.tv_hour));
        // 30 missing percent × 90 s = 2,700 s, shown as hour 00 and minutes 45; both fields are
        // zero-padded to two digits.
        assertEquals("45", text(view, R.id.tv_min));
        // The unit string follows the number with no space.
        assertEquals("31" + app.getString(R.string.celsius), text(view, R.id.battery_temp));
        battery(70, USB);
        view = notificationView();
        // 30 × 144 s = 4,320 s = 72 min, split into hour 01 and 12 minutes.
        assertEquals("01", text(view, R.id.tv_hour));
        assertEquals("12", text(view, R.id.tv_min));

        // At 100 % nothing is left to charge, so the complete label replaces the whole time block
        // instead of a zero time.
        battery(100, AC);
        view = notificationView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.charging_complete).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.time_layout).getVisibility());

        // Discharging: a battery under 3000 mAh lasts 15 min 36 s a percent, so 50% is 13 h.
        prefs.setFahrenheit(true);
        // 50 × 936 s = 46,800 s, exactly 13 h, hence minutes 00; Fahrenheit was set before this
        // broadcast so the same refresh switches units.
        battery(50, 0);
        view = notificationView();
        assertEquals(app.getString(R.string.time_left), text(view, R.id.text_time_left));
        assertEquals(View.GONE, view.findViewById(R.id.charging_complete).getVisibility());
        assertEquals("13", text(view, R.id.tv_hour));
        assertEquals("00", text(view, R.id.tv_min));
        // 31 C is 87.8 F
        assertEquals("87" + app.getString(R.string.fahrenheit), text(view, R.id.battery_temp));
    }

    @Test
    public void powerConnectedOpensTheChargingScreenOnlyWithSmartCharging() {
        // With smart charging off, power-connected must start nothing, so a null start shows the
        // receiver checks the setting and not merely the event.
        prefs.setSmartChargingEnabled(false);
        send(Intent.ACTION_POWER_CONNECTED);
        assertNull(nextStartedActivity());

        prefs.setSmartChargingEnabled(true);
        send(Intent.ACTION_POWER_CONNECTED);
        assertEquals(ChargingSmartActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenOffOpensTheChargingScreenOnlyWhilePluggedWithSmartCharging() {
        // Screen-off is sent here only after the service is up, unlike power-connected above,
        // which is sent with no service started.
        startService(BatteryService.ACTION_START);
        prefs.setSmartChargingEnabled(true);
        // Three screen-off rounds cover unplugged with the setting on, plugged with it off, and
        // plugged with it on; only the last opens the screen.
        battery(40, 0);
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(nextStartedActivity());

        prefs.setSmartChargingEnabled(false);
        battery(40, USB);
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(nextStartedActivity());

        prefs.setSmartChargingEnabled(true);
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(ChargingSmartActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wifiFollowsTheScreenOnlyWithItsSetting() {
        // Wi-Fi starts on so the first round can show it is left alone while the setting is off.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        startService(BatteryService.ACTION_START);
        prefs.setWifiSettingEnabled(false);
        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(wifi.isWifiEnabled());

        // With the setting on, screen off turns Wi-Fi off and screen on turns it back on.
        prefs.setWifiSettingEnabled(true);
        send(Intent.ACTION_SCREEN_OFF);
        assertFalse(wifi.isWifiEnabled());
        send(Intent.ACTION_SCREEN_ON);
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void chargingScreenShowsClockLevelTimeAndMode() {
        // Sticky state is sent before the screen is built, so it is read when the screen is
        // created.
        battery(30, AC);
        ActivityController<ChargingSmartActivity> controller = Robolectric.buildActivity(ChargingSmartActivity.class).setup();
        ChargingSmartActivity activity = controller.get();
        // Only the clock's two-digit format is checked, since the time comes from the real clock.
        assertTrue(activity.textTime.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(activity.textDay.getText().length() > 0);
        assertEquals("30%", activity.mBatteryProcess.getText().toString());
        assertEquals(app.getString(R.string.charging_time) + ":", activity.textTimeLeftUnit.getText().toString());
        // The 70% still to charge at 15 min 36 s a percent (a battery under 3000 mAh): 18 h 12 min.
        assertEquals("18" + app.getString(R.string.home_digital_time_hour) + "12" + app.getString(R.string.home_digital_time_minute),
                activity.textTimeLeft.getText().toString());
        // At 30 % on AC the fast-charge label is the lit one at alpha 1; the mode test below
        // covers the rest.
        assertEquals(1f, activity.mTextFastCharge.getAlpha(), 0f);
        assertTrue(activity.mSlideText.getPaint().getShader() instanceof LinearGradient);
        assertEquals(View.INVISIBLE, activity.mLayoutAds.getVisibility());

        // Unplugging switches the label to time left while the screen stays open.
        send(Intent.ACTION_POWER_DISCONNECTED);
        assertEquals(app.getString(R.string.time_left) + ":", activity.textTimeLeftUnit.getText().toString());

        // Frames then come only as the clock moves, so the pulse is still running when the screen closes.
        ShadowChoreographer.setPaused(true);
        battery(30, AC);
        // The animator is private and read by reflection. With frames paused it cannot end on its
        // own, so finding it stopped after destroy shows the screen stops it.
        Animator pulse = ReflectionHelpers.getField(activity, "pulseAnimator");
        assertTrue(pulse.isRunning());
        controller.pause().stop().destroy();
        assertFalse(pulse.isRunning());
    }

    @Test
    public void chargeModeFollowsLevelForAcAndUsb() {
        battery(30, USB);
        ChargingSmartActivity activity = Robolectric.buildActivity(ChargingSmartActivity.class).setup().get();
        TextView[] labels = {activity.mTextFastCharge, activity.mTextContinuousCharge, activity.mTextTrickleCharge};
        // Each row is level, plug, and the index of the label expected at full alpha. Below 80 %
        // that is fast charge, 80 to 99 continuous, and 100 trickle, for either plug. Unplugged
        // (-1) dims all three to 0.5.
        int[][] cases = {{30, USB, 0}, {79, AC, 0}, {80, USB, 1}, {99, AC, 1}, {100, AC, 2}, {100, USB, 2}, {60, 0, -1}};
        for (int[] c : cases) {
            battery(c[0], c[1]);
            for (int i = 0; i < labels.length; i++) {
                // The message names the case, since a failure inside the loop would otherwise not
                // say which row broke.
                assertEquals("level " + c[0] + " plug " + c[1] + " label " + i,
                        i == c[2] ? 1f : 0.5f, labels[i].getAlpha(), 0f);
            }
        }
    }

    @Test
    public void slidingAwayOrBackClosesTheChargingScreen() {
        ChargingSmartActivity slid = Robolectric.buildActivity(ChargingSmartActivity.class).setup().get();
        // Swipe distances are taken from the decor width, so the test holds for any screen size.
        int width = slid.getWindow().getDecorView().getWidth();
        long now = SystemClock.uptimeMillis();
        // A swipe from x 10 to a fifth of the width must leave the screen open, while a swipe to
        // two thirds closes it, so the closing distance lies between those two.
        slid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        slid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, width / 5, 200, 0));
        slid.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, width / 5, 200, 0));
        assertFalse(slid.isFinishing());
        slid.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_DOWN, 10, 200, 0));
        slid.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, width * 2 / 3, 200, 0));
        slid.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, width * 2 / 3, 200, 0));
        assertTrue(slid.isFinishing());

        ChargingSmartActivity back = Robolectric.buildActivity(ChargingSmartActivity.class).setup().get();
        // Back also closes the charging screen.
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }


    @Test
    public void giftPlaysTheBoxWhileTheAdLoadsThenSaysNoGiftAndCloses() {
        // Only created, not started, so the ad load has not run yet and the treasure box is still
        // in its loading state.
        ActivityController<DialogGift> controller = Robolectric.buildActivity(DialogGift.class).create();
        DialogGift gift = controller.get();
        TreasureBoxAdLoadingView box = (TreasureBoxAdLoadingView) gift.findViewById(R.id.treasure_box_loading);
        assertTrue(box.loading);
        assertEquals(View.VISIBLE, gift.findViewById(R.id.treasure_box_rootview).getVisibility());
        assertFalse(gift.isFinishing());

        // Starting and showing the dialog lets the load finish without a gift: the test expects
        // the no-gift toast, the box's loading flag cleared and the dialog finishing.
        controller.start().resume().visible();
        assertEquals(app.getString(R.string.no_gift), ShadowToast.getTextOfLatestToast());
        assertTrue(gift.isFinishing());
        assertFalse(box.loading);
    }

    @Test
    public void giftCloseButtonCloses() {
        ActivityController<DialogGift> controller = Robolectric.buildActivity(DialogGift.class).create();
        // The close button finishes the dialog at once, with no looper run.
        controller.get().findViewById(R.id.imv_close).performClick();
        assertTrue(controller.get().isFinishing());
        controller.visible(); // lets the debounced click listeners take taps again
    }
}
