/*
 * Exercises the cooler flow, starting with the scan screen, which after its animation opens the
 * cool-down screen with a flag saying whether a cool-down ran in the last five minutes. The
 * cool-down screen stops background processes on its own thread, then animates to a stored
 * temperature drop. The process list shows running packages, each row with an exclusion check.
 * Choreographer frames are paused in setUp, so animations move only when a helper advances the
 * clock, which lets a test stop between stages. Running processes and installed packages are faked
 * through shadows, and the screens share the last cool-down time and drop through the preference
 * singleton.
 */
package com.jalvator.batterysaver.powerbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.github.xxa.systempanel.data.Exclusions;
import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;
import com.jalvator.batterysaver.powerbattery.cooler.ProcessActivity;
import com.jalvator.batterysaver.powerbattery.cooler.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.BatteryPrefs;
import unnamed.CoolDownView;

/**
 * The cooler: CPU scan, cool-down and its result, the process list, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoolerTest {
    private Application app;
    private BatteryPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = BatteryPrefs.getInstance(app);
        // Frames then come only as the clock moves, so setup() does not run the scan to its end.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Shadowed activity manager; it records background kills and serves the fake process list.
     */
    private ActivityManager activityManager() {
        return (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Installs the packages under the labels given after each name and lists them as running. */
    private void running(String... namesAndLabels) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Arguments come in name and label pairs, so the loop steps by two and an odd count would
        // fail on the missing label; pids are 200 plus the offset (200, 202, …), one per package.
        for (int i = 0; i < namesAndLabels.length; i += 2) {
            PackageInfo info = new PackageInfo();
            info.packageName = namesAndLabels[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = namesAndLabels[i];
            // A non-localized label is returned as is by the package manager, with no resource
            // lookup.
            info.applicationInfo.nonLocalizedLabel = namesAndLabels[i + 1];
            shadowOf(app.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(namesAndLabels[i], 200 + i, new String[]{namesAndLabels[i]}));
        }
        // Replaces the whole running list, so each call sets exactly the packages given.
        shadowOf(activityManager()).setProcesses(processes);
    }

    private CoolDownActivity coolDown(boolean cooling) {
        // IS_COOLING false asks for a fresh cool-down; true means one ran recently, as the scan
        // tests show.
        Intent intent = new Intent(app, CoolDownActivity.class).putExtra("IS_COOLING", cooling);
        // Taken through create, start and resume; with frames paused, its animations have not
        // advanced yet.
        return Robolectric.buildActivity(CoolDownActivity.class, intent).setup().get();
    }

    /** Moves the clock one frame at a time, so each animation frame and its listeners run in turn. */
    private static void idle(long millis) {
        // Each 16 ms step stands for one frame and the count rounds up, so idle(5000) runs 313
        // steps, 5,008 ms.
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expected result text: the drop with one decimal and the unit string appended without a
     * space, put into the text_dropped template.
     */
    private String dropped(double degrees, int unit) {
        return app.getString(R.string.text_dropped, String.format("%.1f", degrees) + app.getString(unit));
    }

    @Test
    public void scanRunsThenOpensTheAnimatedCoolDownAndStoresItsTime() {
        // Time taken before the scan, so the stored cool-down time can be shown to come from this
        // run.
        long before = System.currentTimeMillis();
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.light1.getVisibility());

        // Back is ignored while the scan runs.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Five seconds of frames let the scan animation end and start the next screen.
        idle(5000);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoolDownActivity.class.getName(), next.getComponent().getClassName());
        // No earlier cool-down is stored, so the scan asks for a fresh one and records the current
        // time.
        assertFalse(next.getBooleanExtra("IS_COOLING", true));
        assertTrue(prefs.getLastCoolDownTime() >= before);
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanRayIsTheSameOnEveryFrame() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        idle(16);
        CoolDownView view = ScanActivity.getScanView(activity);
        // The ray bitmap is fetched twice through the private getter, and equal pixels show each
        // call yields the same ray. Native graphics gives the bitmaps real pixels for sameAs to
        // compare.
        Bitmap first = ReflectionHelpers.callInstanceMethod(view, "getScanRay");
        Bitmap second = ReflectionHelpers.callInstanceMethod(view, "getScanRay");
        assertTrue(first.sameAs(second));
    }

    @Test
    public void scanWithinFiveMinutesOpensTheResultOnlyAndKeepsTheTime() {
        // Four minutes ago is inside the five-minute window, so the scan passes cooling true and
        // leaves the stored time unchanged.
        long last = System.currentTimeMillis() - 4 * 60 * 1000;
        prefs.setLastCoolDownTime(last);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();

        idle(5000);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoolDownActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_COOLING", false));
        assertEquals(last, prefs.getLastCoolDownTime());
    }

    @Test
    public void coolDownStopsProcessesThenShowsTheMarkAndTheStoredDropInCelsius() throws Exception {
        // A fresh cool-down starts its thread; the join waits up to 10 s for the process stopping
        // to end before the kill is checked.
        CoolDownActivity activity = coolDown(false);
        ((Thread) ReflectionHelpers.getField(activity, "coolDownThread")).join(10000);
        // Robolectric's /proc holds no installed package, so only the app's own process is left to stop.
        assertEquals(app.getPackageName(), shadowOf(activityManager()).getBackgroundPackage());

        // At about 3.1 s the drop text is still hidden; by 3.5 s the complete mark shows, and five
        // seconds later the mark and scan area give way to the result.
        idle(3100);
        assertEquals(View.INVISIBLE, activity.mTextTempDrop.getVisibility());
        idle(400);
        assertEquals(View.VISIBLE, activity.mCompleteView.getVisibility());

        idle(5000);
        assertEquals(View.GONE, activity.mCompleteView.getVisibility());
        assertEquals(View.GONE, activity.mLayoutScan.getVisibility());
        assertEquals(View.VISIBLE, activity.resultView.getVisibility());
        double drop = prefs.getDroppedTemperature();
        // The test accepts any stored drop from 2.0 to 3.8 degrees Celsius, so the exact value is
        // not fixed.
        assertTrue(drop >= 2.0 && drop <= 3.8);
        assertEquals(dropped(drop, R.string.celsius), text(activity, R.id.great));
    }

    @Test
    public void coolingAgainShowsAlreadyOptimizedAtOnce() {
        // A stored drop plus IS_COOLING true makes the screen go straight to the result with the
        // already-optimized text and never create the cool-down thread.
        prefs.setDroppedTemperature(2.5);
        CoolDownActivity activity = coolDown(true);

        assertEquals(View.VISIBLE, activity.resultView.getVisibility());
        assertEquals(View.GONE, activity.mLayoutScan.getVisibility());
        assertEquals(app.getString(R.string.text_phone_has_optimized), text(activity, R.id.great));
        assertNull(ReflectionHelpers.getField(activity, "coolDownThread"));
    }

    @Test
    public void dropInFahrenheitIsTheCelsiusDropTimesNineFifths() {
        prefs.setFahrenheit(true);
        // Opened as cooling with no drop stored, the result is computed at once.
        CoolDownActivity activity = coolDown(true);

        // The value is a difference of temperatures, so it scales by 9/5 with no 32-degree offset.
        double drop = prefs.getDroppedTemperature();
        assertEquals(dropped(drop * 9 / 5, R.string.fahrenheit), text(activity, R.id.great));
    }

    @Test
    public void processListShowsRunningAppsAndTheTemperatureUnit() {
        // Fahrenheit is set before the screen is built, so its unit label picks it up.
        prefs.setFahrenheit(true);
        running("com.example.game", "Game");
        ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        // A short idle lets the list fill in before its rows are read.
        idle(100);

        assertEquals(app.getString(R.string.fahrenheit), text(activity, R.id.cpu_temp_unit));
        assertEquals(1, activity.mListProcess.getAdapter().getCount());
        // setup laid the list out, so child 0 is the first row.
        View row = activity.mListProcess.getChildAt(0);
        assertEquals("Game", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        // The memory column is only checked as non-empty; its value is not fixed by the test.
        assertFalse(((TextView) row.findViewById(R.id.tv_ram_usage)).getText().toString().isEmpty());
    }

    @Test
    public void rowCheckShowsAndStoresTheExclusion() {
        running("com.example.game", "Game", "com.example.chat", "Chat");
        // The exclusion is stored before the screen opens, so its row shows checked from the
        // start.
        Exclusions.setExcluded(app, "com.example.chat", true);
        ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        idle(100);
        ListView list = activity.mListProcess;
        CheckBox game = (CheckBox) list.getChildAt(0).findViewById(R.id.cb_app_excluded);
        CheckBox chat = (CheckBox) list.getChildAt(1).findViewById(R.id.cb_app_excluded);
        assertFalse(game.isChecked());
        assertTrue(chat.isChecked());

        // One click each toggles both: the game becomes excluded, the chat no longer is.
        game.performClick();
        chat.performClick();

        assertTrue(Exclusions.isExcluded(app, "com.example.game"));
        assertFalse(Exclusions.isExcluded(app, "com.example.chat"));
    }

    @Test
    public void coolDownButtonStopsProcessesSlidesRowsOutAndOpensTheCoolDown() {
        running("com.example.game", "Game", "com.example.chat", "Chat");
        ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        idle(100);
        long before = System.currentTimeMillis();

        // The tap records the background kill and stores the cool-down time at once, before any
        // animation runs.
        activity.findViewById(R.id.cool_down).performClick();
        assertEquals(app.getPackageName(), shadowOf(activityManager()).getBackgroundPackage());
        assertTrue(prefs.getLastCoolDownTime() >= before);

        // 200 ms before the slide, then 100 ms per row.
        idle(450);
        // 200 ms + 2 rows × 100 ms = 400 ms, so 450 ms leaves room for the last frame; the flag is
        // false because this tap just ran a cool-down.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoolDownActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("IS_COOLING", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upAndBackCloseTheCoolDownAndProcessScreens() {
        Activity up = coolDown(true);
        // clickMenuItem with android.R.id.home stands for the action bar's up arrow.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());

        Activity back = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());

        Activity processUp = Robolectric.buildActivity(ProcessActivity.class).setup().get();
        shadowOf(processUp).clickMenuItem(android.R.id.home);
        assertTrue(processUp.isFinishing());
    }
}
