/*
 * Covers the two optimize screens: NewOptimizeActivity, opened as home opens it, and
 * OptimizeActivity, opened from the battery notification. A run scans the running processes
 * through the activity manager and stops those not spared. It stores the gained seconds and the
 * optimize time in BatteryPrefs and asks BatteryService to update its notification. Opening again
 * inside the repeat window skips the scan and shows the stored gain. Helpers seed running
 * packages, open either screen at level 50 and draw frames so animations finish. A stop is seen
 * through the last package passed to the activity manager's background kill, which stays null when
 * nothing was stopped.
 */
package com.jalvator.batterysaver.powerbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.github.xxa.systempanel.data.Exclusions;
import com.jalvator.batterysaver.powerbattery.activity.FeedbackActivity;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.force.ForceActivity;
import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;
import com.jalvator.batterysaver.powerbattery.service.BatteryService;
import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppManager;
import unnamed.BatteryPrefs;
import unnamed.BatteryUtils;
import unnamed.OptimizeIntentFactory;
import unnamed.ProcessKiller;

/**
 * The optimize screens: scan, stop, time gained, result and its buttons, and the rules they rest on.
 * Level 50 with no known capacity gives a base of 50 x 936,000 ms = 13 h 00 min.
 */
@RunWith(RobolectricTestRunner.class)
public class OptimizeTest {
    /**
     * 13 h is 46,800 s. The expected time left is this plus the stored gain, for example 46,800 +
     * 1,200 = 48,000 s, which is 13 h 20 min.
     */
    private static final int BASE_SECONDS = 13 * 3600;

    private Application app;
    private BatteryPrefs prefs;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = BatteryPrefs.getInstance(app);
        // The scan task then runs inside execute(), and its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Installs the packages and lists them as running processes. */
    private void running(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Process ids start at 100 and rise by one per package. Each process lists only its own
        // package.
        int pid = 100;
        for (String name : packages) {
            // The app's own package is already installed, so only the other names are installed
            // here.
            if (!name.equals(app.getPackageName())) {
                PackageInfo info = new PackageInfo();
                info.packageName = name;
                shadowOf(app.getPackageManager()).installPackage(info);
            }
            processes.add(new ActivityManager.RunningAppProcessInfo(name, pid++, new String[]{name}));
        }
        // Replaces the whole process list, so calling running() with no names leaves no processes
        // at all.
        shadowOf(activityManager()).setProcesses(processes);
    }

    private ActivityManager activityManager() {
        return (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Opens the optimize screen as home's optimize frame does, at level 50. */
    private void open() {
        // The intent comes from OptimizeIntentFactory with level 50, the level that BASE_SECONDS
        // is computed for.
        activity = Robolectric.buildActivity(NewOptimizeActivity.class, OptimizeIntentFactory.createIntent(app, 50)).setup().get();
    }

    /** Opens the older screen from the intent that the notification's action area carries, at level 50. */
    private void openFromNotification() {
        prefs.setPowerIndicatorEnabled(true);
        Robolectric.buildService(BatteryService.class, new Intent(app, BatteryService.class)
                .setAction(BatteryService.ACTION_START)).create().startCommand(0, 1);
        // The sticky battery state of level 50 out of 100 is what the service reads. Idling lets
        // it post the notification before the action area is clicked.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowLooper.idleMainLooper();
        notificationView().findViewById(R.id.layout_action).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OptimizeActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(OptimizeActivity.class, intent).setup().get();
    }

    /** The battery notification as it is drawn. */
    private View notificationView() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Inflates the notification's RemoteViews into a throwaway parent so its views can be
        // found and clicked. A notification must already be posted under NOTIFICATION_ID.
        return shadowOf(manager).getNotification(BatteryService.NOTIFICATION_ID).contentView.apply(app, new FrameLayout(app));
    }

    /**
     * Runs the main looper and draws a frame every 40 ms, with the frame time set as the view root
     * would set it: Robolectric draws nothing by itself, and the grid's layout animation and the
     * icons' clean animation only advance while drawn.
     */
    private void frames(long millis) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps in 40 ms slices: 10000 ms gives 250 draws, and a remainder still gets a full step,
        // so 60 ms gives two.
        for (long t = 0; t < millis; t += 40) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            // Moves the attach info's drawing time to the advanced clock, so animations that read
            // it during draw see time pass.
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(canvas);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String hoursMinutes(int seconds) {
        // Worked: 48,000 s gives 13 and 20. Each is padded to two digits and followed by its hour
        // or minute suffix string.
        return String.format(Locale.US, "%02d%s%02d%s", seconds / 3600, app.getString(R.string.home_digital_time_hour),
                seconds % 3600 / 60, app.getString(R.string.home_digital_time_minute));
    }

    private Intent nextService(String action) {
        Intent intent;
        // Takes started services in order and discards those with other actions. It returns null
        // when none matches, and a later call cannot see the discarded ones.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void firstRunScansStopsAndShowsTheTimeGained() {
        running("com.example.one", "com.example.two", "com.example.three");
        open();
        frames(10000);

        assertEquals("Stopping 3 apps that drain your battery", text(R.id.message_optimize));
        // The grid count is one per stopped app over a fixed 15, which the spared-apps test's 1 +
        // 15 also shows.
        assertEquals(3 + 15, ((GridView) activity.findViewById(R.id.apps)).getAdapter().getCount());
        assertEquals(View.VISIBLE, shown(R.id.optimize_rocket));
        // The app's own package is the last one passed to the background kill once the stop pass
        // has run.
        assertEquals(app.getPackageName(), shadowOf(activityManager()).getBackgroundPackage());

        int gained = prefs.getOptimizedSeconds();
        // 3 apps at level 50: 6 to 11 minutes each, scaled by the level.
        assertTrue(gained >= 540 && gained <= 960);
        // The optimize time is stored as wall-clock milliseconds, well inside the 10 s of frames.
        assertTrue(System.currentTimeMillis() - prefs.getLastOptimizeTime() < 20000);
        // The scroll digits show the hours and minutes of base plus gain, each as two digits.
        assertEquals(String.format(Locale.US, "%02d%02d", (BASE_SECONDS + gained) / 3600, (BASE_SECONDS + gained) % 3600 / 60),
                text(R.id.scroll_hour_number) + text(R.id.scroll_minute_number));
        // The run asks BatteryService to refresh its notification. Any other started services are
        // passed over by nextService.
        assertEquals(BatteryService.ACTION_UPDATE_NOTIFICATION,
                nextService(BatteryService.ACTION_UPDATE_NOTIFICATION).getAction());
        assertEquals(View.VISIBLE, shown(R.id.optimize_result_content));
        assertEquals("Time left", text(R.id.great));
        // The result card shows the same total as the scroll digits, with unit suffixes.
        assertEquals(hoursMinutes(BASE_SECONDS + gained), text(R.id.notice));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void closingWhileTheRocketFliesStopsItsTrails() {
        // Frames then come only as the clock moves, so the trails still run when the rocket shows.
        ShadowChoreographer.setPaused(true);
        running("com.example.one");
        ActivityController<NewOptimizeActivity> controller = Robolectric.buildActivity(NewOptimizeActivity.class,
                OptimizeIntentFactory.createIntent(app, 50)).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
        // Waits up to 100 slices of 40 ms, four seconds in all, for the rocket to show.
        for (int i = 0; i < 100 && shown(R.id.optimize_rocket) != View.VISIBLE; i++) {
            frames(40);
        }
        // Read through OptimizeRocketView's static accessor, so the check needs no drawing of its
        // own.
        ValueAnimator trail = OptimizeRocketView.getLeftTrailAnimator(((NewOptimizeActivity) activity).optimizeRocketView);
        assertTrue(trail.isRunning());
        controller.pause().stop().destroy();
        // Destroying the screen must stop the trail, or it would keep running after the activity
        // is gone.
        assertFalse(trail.isRunning());
    }

    @Test
    public void killClassesOneAndTwoGoByTheProcessImportance() throws Exception {
        // The kill list comes from /proc, so this test's own process stands in for an installed app.
        String self = new String(Files.readAllBytes(Paths.get("/proc/self/cmdline")), StandardCharsets.UTF_8).split("\0")[0].trim();
        PackageInfo info = new PackageInfo();
        info.packageName = self;
        shadowOf(app.getPackageManager()).installPackage(info);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(self, 1, new String[]{self});
        // A cached process is passed over by class 1 and stopped by class 2.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(activityManager()).setProcesses(Arrays.asList(process));

        new ProcessKiller(app).killProcesses(1);
        // Still null, so class 1 stopped nothing.
        assertNull(shadowOf(activityManager()).getBackgroundPackage());
        new ProcessKiller(app).killProcesses(2);
        assertEquals(self, shadowOf(activityManager()).getBackgroundPackage());
    }

    @Test
    public void repeatInsideTheWindowShowsTheStoredTime() {
        running("com.example.one");
        // One minute ago is inside the repeat window, so the screen reuses the stored 1200 s
        // instead of scanning.
        prefs.setLastOptimizeTime(System.currentTimeMillis() - 60000);
        prefs.setOptimizedSeconds(1200);
        open();
        // The radar never starts on a repeat, so stopping it has nothing to stop.
        ((NewOptimizeActivity) activity).mRadarScanView.stopScan();
        frames(3000);

        // The message keeps its scanning text because no scan result arrives on a repeat.
        assertEquals(activity.getString(R.string.optimize_scanning), text(R.id.message_optimize));
        // Nothing was stopped.
        assertNull(shadowOf(activityManager()).getBackgroundPackage());
        assertEquals(View.VISIBLE, shown(R.id.optimize_result_content));
        assertEquals(hoursMinutes(BASE_SECONDS + 1200), text(R.id.notice));
    }

    @Test
    public void backAndUpClose() {
        open();
        // Up and back each finish the screen. A fresh screen is opened between the two checks.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderScreenScansStopsAndSaysGreat() {
        running("com.example.one", "com.example.two");
        openFromNotification();
        frames(10000);

        // Worked: 2 × 5 to 10 min is 600 to 1200 s, halved at level 50 to 300 to 600 s.
        int gained = prefs.getOptimizedSeconds();
        // 2 apps at level 50: 5 to 10 minutes each, scaled by the level.
        assertTrue(gained >= 300 && gained <= 600);
        assertEquals(app.getPackageName(), shadowOf(activityManager()).getBackgroundPackage());
        assertEquals(View.VISIBLE, shown(R.id.optimize_result_content));
        assertEquals("Great!", text(R.id.great));
        // The notice counts whole minutes only, rounded down, so 450 s reads 7 minutes.
        assertEquals("Battery life extended by " + gained / 60 + " minutes", text(R.id.notice));
    }

    @Test
    public void olderScreenRepeatShowsTheStoredGain() {
        prefs.setLastOptimizeTime(System.currentTimeMillis() - 60000);
        prefs.setOptimizedSeconds(1200);
        openFromNotification();
        frames(3000);

        assertEquals(View.VISIBLE, shown(R.id.optimize_result_content));
        // On a repeat the older screen shows time left like the newer one, not "Great!".
        assertEquals("Time left", text(R.id.great));
        assertEquals(hoursMinutes(BASE_SECONDS + 1200), text(R.id.notice));
    }

    @Test
    public void resultButtonsOpenTheirPlaces() {
        // A last optimize of now takes the repeat path, so the result card shows without a scan.
        prefs.setLastOptimizeTime(System.currentTimeMillis());
        open();
        frames(3000);
        String store = "market://details?id=";

        // The ad stand-in loads nothing, so the seven cards stay alone.
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.items)).getChildCount());
        assertEquals(View.VISIBLE, shown(R.id.layout_rate));

        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals(store + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // The rate tap itself stops nothing. The stop appears only after 800 ms of frames.
        assertNull(shadowOf(activityManager()).getBackgroundPackage());
        frames(800);
        assertEquals(app.getPackageName(), shadowOf(activityManager()).getBackgroundPackage());

        activity.findViewById(R.id.share_battery).performClick();
        assertEquals(activity.getString(R.string.facebook_page_url), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btn_feedback).performClick();
        // Feedback and boost open activities by component, while the store-linked buttons set a
        // data URI.
        assertEquals(new ComponentName(activity, FeedbackActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());

        activity.findViewById(R.id.action_cooler).performClick();
        assertEquals(store + "com.coramobile.phonecooler.cpucoolermaster", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.action_boost).performClick();
        assertEquals(new ComponentName(activity, ForceActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());

        activity.findViewById(R.id.goto_see).performClick();
        // Only the developer-page prefix is checked.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://dev?id="));

        activity.findViewById(R.id.action_adjust).performClick();
        // Adjust opens a dialog in place rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ownAppLauncherWhiteListAndIgnoreListAreSpared() {
        // Makes the home intent resolve to this launcher package, which the scan then spares.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(home, launcher);
        // The white list lives in AppManager. The ignore list is a string set under "packages" in
        // the "ignore_list" preferences.
        AppManager.addToWhiteList("com.example.white");
        app.getSharedPreferences("ignore_list", Context.MODE_PRIVATE).edit()
                .putStringSet("packages", new HashSet<>(Arrays.asList("com.example.ignored"))).commit();
        // An excluded own package is not stopped either.
        Exclusions.setExcluded(app, app.getPackageName(), true);
        // Five processes run, and only com.example.one is left to stop.
        running(app.getPackageName(), "com.example.launcher", "com.example.white", "com.example.ignored", "com.example.one");
        open();
        ShadowLooper.idleMainLooper();

        assertEquals("Stopping 1 apps that drain your battery", text(R.id.message_optimize));
        assertEquals(1 + 15, ((GridView) activity.findViewById(R.id.apps)).getAdapter().getCount());
        // After this single idle, no package has been passed to the background kill.
        assertNull(shadowOf(activityManager()).getBackgroundPackage());
    }

    @Test
    public void repeatWindowIsFiveMinutesTenSeconds() {
        // 309 s ago is inside the 310 s window, so no stop runs. 311 s is past it, so the stop
        // runs.
        prefs.setLastOptimizeTime(System.currentTimeMillis() - 309000);
        open();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activityManager()).getBackgroundPackage());

        prefs.setLastOptimizeTime(System.currentTimeMillis() - 311000);
        open();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getPackageName(), shadowOf(activityManager()).getBackgroundPackage());
    }

    @Test
    public void gainedTimeKeepsItsBounds() {
        // 6 or more apps: the time since the last optimize, scaled by the level.
        running("a.one", "a.two", "a.three", "a.four", "a.five", "a.six");
        // Worked: 7,200 s since the last run, halved at level 50, gives 3,600 s.
        prefs.setLastOptimizeTime(System.currentTimeMillis() - 2 * 3600 * 1000L);
        gain();
        // The clock may move a second or two while the screen opens.
        assertEquals(3600, prefs.getOptimizedSeconds(), 5);

        // 30 days ago: more than 3 hours, so 161 to 177 minutes.
        prefs.setLastOptimizeTime(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        gain();
        assertTrue("" + prefs.getOptimizedSeconds(), prefs.getOptimizedSeconds() >= 161 * 60 && prefs.getOptimizedSeconds() <= 177 * 60);

        // No app at all: under a minute, so 10 to 14 minutes.
        running();
        prefs.setLastOptimizeTime(System.currentTimeMillis() - 2 * 3600 * 1000L);
        gain();
        assertTrue("" + prefs.getOptimizedSeconds(), prefs.getOptimizedSeconds() >= 600 && prefs.getOptimizedSeconds() <= 840);
    }

    /**
     * Opens the screen, lets the scan deliver its list, and takes the gain it stores; the time view
     * then finishes the optimize 500 ms later.
     */
    private void gain() {
        open();
        ShadowLooper.idleMainLooper();
        ((NewOptimizeActivity) activity).updateDuration();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void homeAndNotificationShowTheTimeGained() {
        // The same sticky state, discharging at level 50, gives home and the notification the same
        // base figure.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        running("com.example.one");
        gain();
        // splitSeconds turns the total into an hours and minutes pair, which both views must show.
        int[] time = BatteryUtils.splitSeconds(BASE_SECONDS + prefs.getOptimizedSeconds());

        Intent update = nextService(BatteryService.ACTION_UPDATE_NOTIFICATION);
        // Replays the update intent into a new service instance so it posts the notification
        // again.
        Robolectric.buildService(BatteryService.class, update).create().startCommand(0, 1);
        View notification = notificationView();
        assertEquals(String.format(Locale.US, "%02d%02d", time[0], time[1]),
                ((TextView) notification.findViewById(R.id.tv_hour)).getText().toString()
                        + ((TextView) notification.findViewById(R.id.tv_min)).getText());

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home formats the same pair with formatHourMinute.
        assertEquals(BatteryUtils.formatHourMinute(app, time), text(R.id.time_life));
    }
}
