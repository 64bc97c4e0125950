/*
 * Tests for the smart saver flow under Robolectric. The list screen loads running processes and
 * lets the user pick apps, and its boost button is gated on accessibility settings. The clean
 * screen walks the picked apps through the ForceStopManager singleton, while the accessibility
 * service is fed fake Settings windows. The run ends on the result screen. Tests share the
 * singleton, which setUp resets, and the main looper, which runs posted work only when idle
 * advances its clock. Every activity start lands in one queue, which nextStarted drains in order.
 */
package com.jalvator.batterysaver.powerbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.SmartSaverResultActivity;
import com.jalvator.batterysaver.powerbattery.force.ForceActivity;
import com.jalvator.batterysaver.powerbattery.force.ForceCleanActivity;
import com.jalvator.batterysaver.powerbattery.force.PowerBoostAnimationView;
import com.jalvator.batterysaver.powerbattery.service.ForceStopAccessibilityService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.AppInfo;
import unnamed.ForceStopManager;
import util.os.hardware.RamUtil;

/**
 * Smart saver: the running-app list, the accessibility gate of the boost button, the force-stop
 * run with its overlay and the result screen, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SaverTest {
    /**
     * Sizes 3,000,000 and 2,000,000 are chosen so ordering is clear and a full run frees
     * 5,000,000.
     */
    private static final AppInfo ONE = new AppInfo("com.example.one", "One", null, 3000000);
    private static final AppInfo TWO = new AppInfo("com.example.two", "Two", null, 2000000);

    private Application app;
    /**
     * The one service instance the tests hand fake Settings windows and events to.
     */
    private ForceStopAccessibilityService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Background work of async tasks runs inline on the calling thread, so a load finishes as
        // soon as its result is delivered on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The manager is a singleton, so a queue or pending package left by an earlier test would
        // otherwise carry over.
        ForceStopManager.getInstance().stop();
        // ButterKnife re-enables clicks through a posted runnable, which a finished test may drop.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // setupService runs the service's lifecycle, so it is live before any event reaches it.
        service = Robolectric.setupService(ForceStopAccessibilityService.class);
    }

    /**
     * Advances the main looper's clock by millis and runs everything due by then; idle(0) runs
     * only work already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pops the oldest started intent, or null when none is queued; the cancel and recreate tests
     * rely on that null.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Each package is installed so PackageManager knows it, then gets one process with pids
     * counting up from 2000. setProcesses replaces any earlier list.
     */
    private void running(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        int pid = 2000;
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(name, pid++, new String[]{name}));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    /**
     * idle(0) lets the loaded app set reach the list before the caller inspects it.
     */
    private ForceActivity openList() {
        ForceActivity activity = Robolectric.buildActivity(ForceActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Writes the global switch and the enabled-services list that the boost gate reads; the tests
     * pass a single flattened component or an unrelated one.
     */
    private void accessibility(int enabled, String services) {
        ContentResolver resolver = app.getContentResolver();
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, enabled);
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, services);
    }

    /**
     * The click goes through the ButterKnife debouncer re-enabled in setUp; idle(0) runs whatever
     * the click posts.
     */
    private void boost(ForceActivity activity) {
        activity.mViewForce.performClick();
        idle(0);
    }

    /** The clean screen as ForceCleanActivity.startActivity opens it. */
    private ActivityController<ForceCleanActivity> clean(int total, Bundle saved) {
        // Reads the intent that startActivity queued and builds from it, so the total extra
        // reaches onCreate. A non-null bundle takes the restore path.
        ForceCleanActivity.startActivity(app, total);
        ActivityController<ForceCleanActivity> controller = Robolectric.buildActivity(ForceCleanActivity.class, nextStarted());
        return saved == null ? controller.setup() : controller.setup(saved);
    }

    private static PowerBoostAnimationView overlay(ForceCleanActivity activity) {
        // Read by reflection, since the overlay is kept in a private field.
        return ReflectionHelpers.getField(activity, "animationView");
    }

    private void assertDetailsPage(String packageName) {
        // Consumes the next started intent; it must be the App-info page, with a package: URI
        // naming that app.
        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + packageName, intent.getDataString());
    }

    private static AccessibilityNodeInfo button(String id, String text) {
        // Enabled nodes carrying the Settings resource ids and captions that forceStopInSettings
        // stages.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setViewIdResourceName(id);
        node.setText(text);
        node.setEnabled(true);
        return node;
    }

    /** Settings shows a window with these nodes, and the service hears of it. */
    private void settingsShows(AccessibilityNodeInfo... nodes) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        for (AccessibilityNodeInfo node : nodes) {
            shadowOf(root).addChild(node);
        }
        // The root is set before the event is dispatched, so the active window the service can
        // query already holds these nodes.
        shadowOf(service).setRootInActiveWindow(root);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
    }

    /** The pending app's App-info page, then its confirm dialog, as Settings shows them. */
    private void forceStopInSettings() {
        AccessibilityNodeInfo forceStop = button("com.android.settings:id/button3", "Force stop");
        settingsShows(button("com.android.settings:id/button1", "Open"), forceStop);
        // Clicking Force stop on the App-info page must lead to a confirm dialog, whose OK is then
        // clicked too.
        assertTrue(shadowOf(forceStop).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        AccessibilityNodeInfo ok = button("android:id/button1", "OK");
        settingsShows(button("android:id/button2", "Cancel"), ok);
        assertTrue(shadowOf(ok).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        // Runs what the confirmed stop posts, such as the overlay update and the next page.
        idle(0);
    }

    @Test
    public void listShowsRunningAppsReloadsOnResumeAndUpCloses() {
        // No processes are registered yet, so the first load is empty and the empty-text view
        // shows.
        ActivityController<ForceActivity> controller = Robolectric.buildActivity(ForceActivity.class).setup();
        idle(0);
        ForceActivity activity = controller.get();
        assertEquals(app.getString(R.string.smart_battery_saver), activity.mToolbar.getTitle().toString());
        assertEquals(View.VISIBLE, activity.mTextView.getVisibility());
        assertEquals(0, activity.mListView.getAdapter().getCount());

        running("com.example.one", "com.example.two");
        // Pausing and resuming reloads, which picks up the two processes registered after the
        // first load.
        controller.pause().resume();
        idle(0);
        assertEquals(View.GONE, activity.mTextView.getVisibility());
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
        assertEquals(2, activity.mListView.getAdapter().getCount());

        // The toolbar's up item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appsAreOrderedLargestMemoryFirst() {
        ForceActivity activity = openList();
        AppInfo small = new AppInfo("com.example.small", "Small", null, 1000);
        // A HashSet carries no order, so the adapter order comes from sorting by size, largest
        // first: 3,000,000, then 2,000,000, then 1000.
        activity.onAppsLoaded(new HashSet<>(Arrays.asList(small, TWO, ONE)));
        ListAdapter adapter = activity.mListView.getAdapter();
        assertEquals(ONE, adapter.getItem(0));
        assertEquals(TWO, adapter.getItem(1));
        assertEquals(small, adapter.getItem(2));
    }

    @Test
    public void rowTapTogglesOneAppAndTheTopCheckSelectsAllOrNone() {
        running("com.example.one", "com.example.two");
        ForceActivity activity = openList();
        ListAdapter adapter = activity.mListView.getAdapter();
        // Every app starts selected, so the header check starts on.
        assertTrue(activity.mCheckbox.isChecked());

        // Tapping row 0 clears that row's check, which also turns the header off.
        activity.mListView.performItemClick(null, 0, 0);
        AppInfo first = (AppInfo) adapter.getItem(0);
        CheckBox rowCheck = adapter.getView(0, null, activity.mListView).findViewById(R.id.cb_app_check);
        assertFalse(rowCheck.isChecked());
        assertFalse(activity.mCheckbox.isChecked());
        assertFalse(ForceActivity.getAppSelector(activity).getSelectedApps().contains(first));

        // The header toggles between all selected (2 apps) and none.
        activity.mCheckbox.performClick();
        assertTrue(activity.mCheckbox.isChecked());
        assertEquals(2, ForceActivity.getAppSelector(activity).getSelectedApps().size());

        activity.mCheckbox.performClick();
        assertFalse(activity.mCheckbox.isChecked());
        assertTrue(ForceActivity.getAppSelector(activity).getSelectedApps().isEmpty());
    }

    @Test
    public void boostWithAccessibilityOffOpensItsSettingsUnderTheGuide() {
        // No accessibility settings are written here, so the gate treats accessibility as off.
        ForceActivity activity = openList();
        boost(activity);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
        assertNull(ForceActivity.getTopOverlayView(activity));

        // The guide is added only after a delay; it is absent right after the boost and attached
        // after 170 ms.
        idle(170);
        View guide = ForceActivity.getTopOverlayView(activity);
        assertTrue(guide.isAttachedToWindow());
        // Tapping the guide's window_ll removes it.
        guide.findViewById(R.id.window_ll).performClick();
        idle(0);
        assertFalse(guide.isAttachedToWindow());
    }

    @Test
    public void boostWithTheServiceOffShowsTheGuideUntilTheListCloses() {
        // Accessibility is on but only another service is listed, which the gate still treats as
        // off; this case uses the bottom overlay.
        accessibility(1, "com.other/.Service");
        ActivityController<ForceActivity> controller = Robolectric.buildActivity(ForceActivity.class).setup();
        ForceActivity activity = controller.get();
        boost(activity);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
        View guide = ForceActivity.getBottomOverlayView(activity);
        assertTrue(guide.isAttachedToWindow());
        // The list stays open while the guide shows.
        assertFalse(activity.isFinishing());

        // Destroying the list takes the guide down within 500 ms.
        controller.pause().stop().destroy();
        idle(500);
        assertFalse(guide.isAttachedToWindow());
    }

    @Test
    public void boostWithTheServiceOnHandsThePickedAppsToTheCleanScreen() {
        // Listing the service's flattened component name is what lets the boost through.
        accessibility(1, new ComponentName(app, ForceStopAccessibilityService.class).flattenToString());
        running("com.example.one", "com.example.two");
        ForceActivity activity = openList();
        // Row 0 is deselected, so only the app at row 1 is handed on.
        activity.mListView.performItemClick(null, 0, 0);
        String kept = ((AppInfo) activity.mListView.getAdapter().getItem(1)).getPackageName();

        boost(activity);
        Intent intent = nextStarted();
        assertEquals(new ComponentName(app, ForceCleanActivity.class), intent.getComponent());
        // The total extra counts the picked apps, here 2 minus 1 deselected.
        assertEquals(1, intent.getIntExtra("total_apps_to_boost", -1));
        assertTrue(activity.isFinishing());
        // Starting the queue opens the kept app's page first, which shows the manager holds only
        // that app.
        ForceStopManager.getInstance().start(app);
        assertDetailsPage(kept);
    }

    @Test
    public void cleanRunShowsEachStoppedAppThenOpensTheResult() {
        // The queue is filled before the clean screen opens, matching the total of 2 passed to it.
        ForceStopManager.getInstance().setApps(Arrays.asList(ONE, TWO));
        ForceCleanActivity activity = clean(2, null).get();
        PowerBoostAnimationView overlay = overlay(activity);
        assertTrue(overlay.isAttachedToWindow());
        assertEquals("0/2", overlay.appCompleteCountTextView.getText().toString());

        // The first App-info page opens only after 500 ms.
        idle(500);
        assertDetailsPage(ONE.getPackageName());
        forceStopInSettings();
        // After the dialog the service presses back exactly once.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
        assertEquals("1/2", overlay.appCompleteCountTextView.getText().toString());
        assertEquals("One", overlay.currentlyBoostedAppTextView.getText().toString());
        // The size shown for One is 3, derived from its 3,000,000 bytes.
        assertEquals("3", overlay.boostedSizeValueTextView.getText().toString());

        assertDetailsPage(TWO.getPackageName());
        // Idling plays the icon animation (1 s), past the 500 ms after which the overlay leaves.
        forceStopInSettings();
        assertEquals(2, ForceCleanActivity.getStoppedAppCount(activity));
        // Freed memory is the sum of both stopped apps: 3,000,000 + 2,000,000.
        assertEquals(5000000, ForceCleanActivity.getFreedMemory(activity));
        assertEquals(new ComponentName(activity, SmartSaverResultActivity.class), nextStarted().getComponent());
        assertTrue(activity.isFinishing());
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void managerSkipsAPageThatNeverAnswersAndEndsAtOnceWhenNothingIsQueued() {
        // An empty queue ends the run without opening any page, and the result opens after 500 ms.
        ForceStopManager.getInstance().setApps(new ArrayList<AppInfo>());
        ForceCleanActivity empty = clean(0, null).get();
        idle(500);
        assertEquals(new ComponentName(app, SmartSaverResultActivity.class), nextStarted().getComponent());
        assertTrue(empty.isFinishing());
        // Lets work left by the empty run drain before the next run starts.
        idle(500);

        ForceStopManager.getInstance().setApps(Arrays.asList(ONE, TWO));
        ForceCleanActivity activity = clean(2, null).get();
        idle(500);
        assertDetailsPage(ONE.getPackageName());
        // A page that does not answer in time is skipped and not counted; a late answer is dropped.
        idle(8000);
        assertDetailsPage(TWO.getPackageName());
        // The late answer names ONE, which is no longer pending, so the count stays 0.
        ForceStopManager.getInstance().onPackageStopped(ONE.getPackageName());
        idle(0);
        assertEquals(0, ForceCleanActivity.getStoppedAppCount(activity));

        forceStopInSettings();
        assertEquals(1, ForceCleanActivity.getStoppedAppCount(activity));
        // Only TWO was counted, so freed memory is its 2,000,000 alone.
        assertEquals(TWO.getSizeBytes(), ForceCleanActivity.getFreedMemory(activity));
        assertEquals(new ComponentName(activity, SmartSaverResultActivity.class), nextStarted().getComponent());
    }

    @Test
    public void cancelStopsTheRunAndOpensTheResult() {
        ForceStopManager.getInstance().setApps(Arrays.asList(ONE, TWO));
        ForceCleanActivity activity = clean(2, null).get();
        idle(500);
        assertDetailsPage(ONE.getPackageName());

        // Cancel clears the pending package and opens the result at once, without waiting for
        // Settings.
        overlay(activity).findViewById(R.id.cancel_clean).performClick();
        assertNull(ForceStopManager.getInstance().getPendingPackage());
        assertEquals(new ComponentName(activity, SmartSaverResultActivity.class), nextStarted().getComponent());
        assertTrue(activity.isFinishing());

        // Settings answering afterwards changes nothing and opens no further page.
        ForceStopManager.getInstance().onPackageStopped(ONE.getPackageName());
        idle(8000);
        assertEquals(0, ForceCleanActivity.getStoppedAppCount(activity));
        assertNull(nextStarted());
    }

    @Test
    public void recreatedCleanScreenShowsTheSavedCounts() {
        long freed = RamUtil.getTotalRam() / 4;
        Bundle saved = new Bundle();
        saved.putInt("stopped_app_count", 3);
        saved.putLong("state_mb_freed", freed);
        ForceCleanActivity activity = clean(3, saved).get();

        assertEquals(app.getString(R.string.power_boost_complete_closed_app_count, 3), activity.titleTextView.getText().toString());
        // freed is a quarter of total RAM, so the percent shown rounds to 25.
        int percent = (int) Math.round(100.0 * freed / RamUtil.getTotalRam());
        assertEquals(app.getString(R.string.memory_complete_amount, Formatter.formatShortFileSize(app, freed), percent),
                activity.amountTextView.getText().toString());
        // A restored screen shows no overlay and, as the 500 ms idle shows, starts no new run.
        assertFalse(overlay(activity).isAttachedToWindow());
        idle(500);
        assertNull(nextStarted());
    }

    @Test
    public void resultScreenShowsTheSmartSaverHeader() {
        SmartSaverResultActivity activity = Robolectric.buildActivity(SmartSaverResultActivity.class).setup().get();
        assertEquals(app.getString(R.string.boost), activity.mToolbar.getTitle().toString());
        assertEquals(app.getString(R.string.smart_result_header), ((TextView) activity.findViewById(R.id.great)).getText().toString());
        // The result screen hides its notice and boost views.
        assertEquals(View.GONE, activity.mResultLayout.getNotice().getVisibility());
        assertEquals(View.GONE, activity.mResultLayout.getBoostView().getVisibility());
        idle(500);

        activity.finish();
        // Finishing the result screen sets my_skin_in as the enter transition.
        assertEquals(R.anim.my_skin_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
