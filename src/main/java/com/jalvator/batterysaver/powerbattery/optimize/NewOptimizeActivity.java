/*
 * Runs the optimize screen: when the last optimize was recent it shows the time left straight
 * away, and otherwise it starts a process scan, feeds the scanned list to an icon grid that
 * animates killing them, and works out the seconds gained. The static invoke accessors let helper
 * objects, each built with this activity, reach the private steps. Order matters: updateDuration
 * reads the list that startProcessKill stores, and displayResult shows the text that showTimeText
 * builds. BatteryPrefs is the shared state: its last optimize time picks the path, and the
 * optimized seconds it holds are added to the base time by showTimeText.
 */
package com.jalvator.batterysaver.powerbattery.optimize;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;
import com.jalvator.batterysaver.powerbattery.optimize.view.DXScrollTimeView;
import com.jalvator.batterysaver.powerbattery.service.BatteryService;
import com.jalvator.batterysaver.powerbattery.view.BatteryTextView;
import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;
import com.jalvator.batterysaver.powerbattery.view.ResultView;
import com.jalvator.batterysaver.powerbattery.view.btg.OptimizeRocketView;
import com.jalvator.batterysaver.powerbattery.view.btg.RadarScanView;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ActivityRefreshRunnable;
import unnamed.BatteryConfig;
import unnamed.BatteryPrefs;
import unnamed.BatteryUtils;
import unnamed.OptimizeStep;
import unnamed.ProcessKiller;
import unnamed.ProcessScanTask;
import unnamed.RocketOptimizeStep;
import unnamed.OptimizeAnimationListener;
import unnamed.ScanCompleteStep;
import unnamed.ViewAnimator;

public class NewOptimizeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rada_scan)
    public RadarScanView mRadarScanView;
    @BindView(R.id.layout_root)
    public View layoutRoot;
    @BindView(R.id.scan_progress_complete_mark)
    public CompleteMarkView mScanCompletedView;
    @BindView(R.id.optimize_result_content)
    public ResultView mResultView;

    @BindView(R.id.message_optimize)
    public BatteryTextView messageTextOptimize;

    @BindView(R.id.scroll_time_view)
    public DXScrollTimeView scrollTimeView;

    @BindView(R.id.optimize_rocket)
    public OptimizeRocketView optimizeRocketView;

    @BindView(R.id.kill_process_anim_view)
    public OptimizeAppView mOptimizeAppView;

    @BindView(R.id.scan_layout)
    public View mScanLayout;
    /**
     * Seconds of extra time this optimize is credited with; set by updateDuration and saved to
     * BatteryPrefs.
     */
    private int duration;

    /**
     * Scanned process names; set only by startProcessKill, and updateDuration needs it set because
     * it uses its size.
     */
    private ArrayList<String> processList;
    private OptimizeStep killCallback;
    private ProcessScanTask scanTask;
    /**
     * Battery level from the launching intent or BatteryConfig; it scales both the base time and
     * the gain.
     */
    private int level = 0;
    /**
     * Base remaining time in milliseconds, the level times the per-capacity interval; it is
     * divided by 1000 wherever seconds are needed.
     */
    private long totalDuration = 0;

    private BatteryPrefs batteryPrefs;

    /**
     * Time left text, filled by showTimeText and shown by displayResult; the code only appends to
     * it.
     */
    private StringBuilder timeText = new StringBuilder();

    private Random random = new Random();

    // accessors used by the optimize helper classes
    public static void invokeDisplayResult(NewOptimizeActivity activity) {
        activity.displayResult();
    }

    public static void invokeStartProcessKill(NewOptimizeActivity activity, ArrayList list) {
        activity.startProcessKill(list);
    }

    public static BatteryPrefs getBatteryPrefs(NewOptimizeActivity activity) {
        return activity.batteryPrefs;
    }

    public static void invokeFinishOptimize(NewOptimizeActivity activity) {
        activity.finishOptimize();
    }

    public static void invokeShowTimeText(NewOptimizeActivity activity) {
        activity.showTimeText();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_optimize;
    }

    @Override
    protected void onDestroy() {
        // scanTask is created only on the scan path, so it is null when the recent-result path
        // ran; cancelling with interrupt asks a scan that is still running to stop when the screen
        // goes.
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        super.onDestroy();
    }

    private void setupViews() {
        mToolbar.setTitle(R.string.optimize);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        batteryPrefs = BatteryPrefs.getInstance(this);

        try {
            // With no extras, getExtras() returns null and the call throws, so the catch falls
            // back to BatteryConfig; with extras but no level key, Bundle.getInt gives 0.
            level = getIntent().getExtras().getInt("level");
        } catch (Exception e) {
            e.printStackTrace();
            level = BatteryConfig.getInstance().getLevel();
        }
        mScanCompletedView.setAnimationListener(new ScanCompleteStep(this));

        totalDuration = level * BatteryUtils.getIntervalForCapacity(this);
        // 310000 ms is five minutes ten seconds; an optimize within that window skips the scan and
        // shows the stored result.
        if (System.currentTimeMillis() - batteryPrefs.getLastOptimizeTime() < 310000L) {
            showTimeText();
        } else {
            mRadarScanView.startScan();

            // The scroll view starts at the base time in seconds, e.g. level 50 with a 60000 ms
            // interval gives 3000000 ms, shown as 3000.
            scrollTimeView.setTime((int) (totalDuration / 1000));

            scanTask = new ProcessScanTask(this, this);
            // Runs the scan on the parallel executor, so it does not queue behind other
            // AsyncTasks.
            AsyncTaskCompat.executeParallel(scanTask);
        }
    }

    /**
     * Stores the list first because updateDuration later reads its size, then builds the icon grid
     * with a RocketOptimizeStep before the kill starts.
     */
    private void startProcessKill(ArrayList<String> scannedProcesses) {
        this.processList = scannedProcesses;
        killCallback = new RocketOptimizeStep(this, mOptimizeAppView);
        mOptimizeAppView.setupGrid(scannedProcesses, killCallback);

        new ProcessKiller(this).killProcesses(3);
    }

    @SuppressLint("StringFormatInvalid")
    private void displayResult() {
        mResultView.setVisibility(View.VISIBLE);

        mResultView.setHeaderTitle(getString(R.string.time_left));
        mResultView.setNotice(timeText.toString());
        mResultView.animateItems();

    }

    private void showTimeText() {
        // Converts the stored gain from seconds to milliseconds, adds it to the base time and
        // splits the total in seconds, e.g. 3000000 + 960000 ms gives 3960 s.
        int[] time = BatteryUtils.splitSeconds((int) (totalDuration + batteryPrefs.getOptimizedSeconds() * 1000) / 1000);

        // Each of the first two parts is padded to two digits, so 5 becomes 05, and is followed by
        // its hour or minute label.
        if (time[0] < 10) {
            timeText.append("0" + time[0]);
        } else {
            timeText.append(time[0]);
        }
        timeText.append(getString(R.string.home_digital_time_hour));

        if (time[1] < 10) {
            timeText.append("0" + time[1]);
        } else {
            timeText.append(time[1]);
        }
        timeText.append(getString(R.string.home_digital_time_minute));

        // The check mark is made visible and swapped in for the scan layout before its animation
        // plays; its listener is the ScanCompleteStep set in setupViews.
        mScanCompletedView.setVisibility(View.VISIBLE);
        ViewAnimator.switchViews(mScanCompletedView, mScanLayout, 100L);
        mScanCompletedView.startMarkAnimation();
    }

    public void updateDuration() {
        final int totalProcessCount = processList.size();

        //calculate this optimization duration
        long usageDuration = (System.currentTimeMillis() - batteryPrefs.getLastOptimizeTime()) / 1000;
        if (usageDuration < 3600) {
            duration = (int) usageDuration;
        }
        // With fewer than six processes the gain is (6 to 11) × count × level / 100 minutes in
        // integer steps, e.g. draw 2, 4 processes, level 50 gives 8×4×50/100 = 16 min = 960 s;
        // otherwise it is the seconds since the last optimize scaled by the level percent, e.g.
        // 7200 s at level 80 gives 5760 s.
        if (totalProcessCount < 6) {
            duration = (6 + random.nextInt(6)) * totalProcessCount * level / 100 * 60;
        } else {
            duration = (int) (usageDuration * level / 100);
        }
        // A gain under a minute, which includes the zero-process case, becomes 10 to 14 minutes.
        if (duration < 60) {
            duration = (10 + random.nextInt(5)) * 60;
        }
        // Anything over three hours is replaced by 161 to 177 minutes, which keeps the gain below
        // three hours.
        if (duration > 3 * 3600) {
            duration = (161 + random.nextInt(17)) * 60;
        }

        // Saved so that showTimeText adds this gain to the base time.
        batteryPrefs.setOptimizedSeconds(duration);

        // Animates the scroll view to the base seconds plus the gain; the
        // OptimizeAnimationListener it gets is built with this activity.
        scrollTimeView.setTimeWithCallback((int) (totalDuration / 1000) + duration, new OptimizeAnimationListener(this));
    }

    private void finishOptimize() {
        // The rate flag is true only when the app_optimize_rate key has never been stored.
        if (batteryPrefs.getPreferences().contains("app_optimize_rate")) {
            batteryPrefs.setShowRate(false);
        } else {
            batteryPrefs.setShowRate(true);
        }
        // When the power indicator is on, an intent with the update-notification action is sent to
        // BatteryService.
        if (batteryPrefs.isPowerIndicatorEnabled()) {
            Intent service = new Intent(this, BatteryService.class);
            service.setAction("com.jalvator.batterysaver.powerbattery.ACTION_UPDATE_NOTIFICATION");
            startService(service);
        }

        BatteryApplication.postDelayed(new ActivityRefreshRunnable(this), 1000L);
    }

}
