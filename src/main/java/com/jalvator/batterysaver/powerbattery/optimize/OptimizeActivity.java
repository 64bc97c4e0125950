/*
 * Runs the older optimize screen. When the last optimize was within five minutes ten seconds, it
 * shows the stored time left behind a check mark; otherwise it starts the rotation and time
 * animations, scans running processes on the spot and hands the filtered list to the kill grid.
 * computeDuration reads the list that startKill stores and turns the process count, battery level
 * and time since the last optimize into seconds gained, which it stores in BatteryPrefs. Helper
 * objects built with this activity read its state through the static accessors, and
 * killPendingTasks lets them fire the pending step once.
 */
package com.jalvator.batterysaver.powerbattery.optimize;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.github.xxa.systempanel.data.ProcessData;
import com.github.xxa.systempanel.data.ProcessDataQuery;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;
import com.jalvator.batterysaver.powerbattery.optimize.view.DXScrollTimeView;
import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;
import com.jalvator.batterysaver.powerbattery.view.ResultView;
import com.jalvator.batterysaver.powerbattery.view.yl.AnimObjPowerRotationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import unnamed.ActivityFinishCallback;
import unnamed.ActivityOptimizeStep;
import unnamed.AppManager;
import unnamed.BatteryConfig;
import unnamed.BatteryPrefs;
import unnamed.BatteryUtils;
import unnamed.DeviceSettingsHelper;
import unnamed.IgnoreListManager;
import unnamed.OptimizeActivityScanStep;
import unnamed.OptimizeStep;
import unnamed.ProcessKiller;

public class OptimizeActivity extends BaseActivity {
    @BindView(R.id.kill_process_anim_view)
    public OptimizeAppView mOptimizeAppView;
    @BindView(R.id.optimize_result_content)
    public ResultView mResultLayout;
    @BindView(R.id.optimize_layout)
    public View mOptimizeLayout;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.scan_progress_circle)
    public AnimObjPowerRotationView mScanProgressView;
    @BindView(R.id.scan_progress_complete_mark)
    public CompleteMarkView mScanCompletedView;
    @BindView(R.id.scan_progress_text)
    public TextView mScanProgressText;
    @BindView(R.id.time_optimize_text)
    public TextView mTimeOptimizeText;
    @BindView(R.id.scroll_time_view)
    public DXScrollTimeView scrollTimeView;
    @BindView(R.id.time_layout)
    public View mTimeLayout;
    @BindView(R.id.content_scan)
    public View mContentScanView;

    private int duration;
    /**
     * Packages from IgnoreListManager that the scan skips.
     */
    private List<String> ignoredPackages;
    private ArrayList<String> processList;
    /**
     * Pending step; killPendingTasks fires it once and clears it.
     */
    private OptimizeStep killCallback;
    private int level = 0;
    /**
     * Records which path setupToolbarAndStart took; helpers read it through isRecentlyOptimized.
     */
    private boolean recentlyOptimized = false;
    private StringBuilder timeText = new StringBuilder();
    private BatteryPrefs batteryPrefs;

    // accessors used by the optimize helper classes
    public static boolean isRecentlyOptimized(OptimizeActivity activity) {
        return activity.recentlyOptimized;
    }

    public static StringBuilder getTimeText(OptimizeActivity activity) {
        return activity.timeText;
    }

    public static int getDuration(OptimizeActivity activity) {
        return activity.duration;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLevel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_optimize;
    }

    @Override
    protected void onDestroy() {
        if (mScanProgressView != null) {
            mScanProgressView.stopAnimation();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The level is read before the prefs and toolbar setup because the later steps use it; missing
     * extras make getExtras() null, and the catch falls back to BatteryConfig.
     */
    private void initLevel() {
        try {
            level = getIntent().getExtras().getInt("level");
        } catch (Exception e) {
            e.printStackTrace();
            level = BatteryConfig.getInstance().getLevel();
        }

        batteryPrefs = BatteryPrefs.getInstance(this);

        setupToolbarAndStart();
    }

    private void setupToolbarAndStart() {
        mToolbar.setTitle(R.string.optimize);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        mScanCompletedView.setAnimationListener(new OptimizeActivityScanStep(this));
        // 5 min 10 s, i.e. 310000 ms, the same window NewOptimizeActivity uses.
        if (System.currentTimeMillis() - batteryPrefs.getLastOptimizeTime() < 5 * 60 * 1000L + 10 * 1000L) {
            recentlyOptimized = true;
            onRecentlyOptimized();
        } else {
            recentlyOptimized = false;
            mContentScanView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.diagnos_time_anim));
            // Base time in milliseconds; only its seconds go to the scroll view.
            long totalDuration = level * BatteryUtils.getIntervalForCapacity(this);

            scrollTimeView.setTime((int) (totalDuration / 1000));

            startScanAnimation();
            // The scan runs synchronously on the calling thread, after the animations have been
            // started.
            scanProcesses();
        }
    }

    /**
     * Fills the time left, base plus the stored gain, and plays the check mark that leads to it.
     */
    private void onRecentlyOptimized() {
        timeText.append(BatteryUtils.formatHourMinute(this, BatteryUtils.getRemainingTime(this, level)));
        mScanCompletedView.setVisibility(View.VISIBLE);
        mScanCompletedView.startMarkAnimation();
    }

    private void scanProcesses() {
        ignoredPackages = IgnoreListManager.getInstance(this).getIgnoreList();
        // This app's own package is added to the whitelist first, which keeps it out of the kill
        // list.
        AppManager.addToWhiteList(getPackageName());

        ArrayList<String> processes = new ArrayList<>();

        Set<ProcessData> model = new ProcessDataQuery(this).update(true);

        String launcher = DeviceSettingsHelper.getDefaultLauncherPackage(this);

        // A process is kept only if it is not whitelisted, is not the default launcher and is not
        // on the ignore list.
        for (ProcessData rp : model) {
            String processName = rp.getProcessName();

            if (!AppManager.getWhiteList().contains(processName)) {

                //if not a launcher (home screen)
                if (!launcher.equals(processName)) {

                    //if not in the ignore list
                    if (!ignoredPackages.contains(processName)) {

                        processes.add(rp.getProcessName());

                    }
                }
            }
        }
        startKill(processes);
    }

    public void killPendingTasks() {
        // Clearing the field after firing means a second call does nothing until startKill sets a
        // new step.
        if (killCallback != null) {
            killCallback.schedule();
            killCallback = null;
        }
    }

    private void startKill(ArrayList<String> scannedProcesses) {
        processList = scannedProcesses;
        final OptimizeStep killCallback = new ActivityOptimizeStep(this, mOptimizeAppView);
        // The field keeps the step so killPendingTasks can fire it, and the grid gets the same
        // instance.
        this.killCallback = killCallback;
        mOptimizeAppView.setupGrid(scannedProcesses, killCallback);

        new ProcessKiller(this).killProcesses(3);
    }

    private void startScanAnimation() {
        // Started only on the scan path; onDestroy stops it.
        mScanProgressView.setDuration(5000);
        mScanProgressView.setAnimationsEndListener(new ActivityFinishCallback(this));
        mScanProgressView.startAnimation();
    }

    public void computeDuration() {


        Random random = new Random();
        final int totalProcessCount = processList.size();

        //calculate this optimization duration
        long usageDuration = (System.currentTimeMillis() - batteryPrefs.getLastOptimizeTime()) / 1000;
        if (usageDuration < 3600) {
            duration = (int) usageDuration;
        }
        // With fewer than six processes the gain is (5 to 10) × count × level / 100 minutes, e.g.
        // draw 2, 4 processes, level 50 gives 7×4×50/100 = 14 min = 840 s; otherwise it is the
        // seconds since the last optimize scaled by the level percent.
        if (totalProcessCount < 6) {
            duration = 5 + random.nextInt(6);
            duration = duration * totalProcessCount * level / 100 * 60;
        } else {
            duration = (int) (usageDuration * level / 100);
        }
        // A gain under a minute becomes 1 to 5 minutes, a lower floor than the 10 to 14 in
        // NewOptimizeActivity.
        if (duration < 60) {
            duration = (1 + random.nextInt(5)) * 60;
        }
        // Anything over three hours is cut to 161 to 177 minutes.
        if (duration > 3 * 3600) {
            duration = (161 + random.nextInt(17)) * 60;
        }

        // Only stored here; helpers can read the value back through getDuration.
        batteryPrefs.setOptimizedSeconds(duration);
    }
}
