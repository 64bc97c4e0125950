/*
 * Runs the force-stop pass on the apps stored in ForceStopManager and shows its progress in a
 * full-screen overlay window. startActivity puts the app count into the intent, and onCreate reads
 * it and builds PowerBoostAnimationView. On a fresh start, onCreate adds the overlay window,
 * registers the progress listener with the manager and posts StartCleanRunnable after 500 ms. The
 * running totals stoppedAppCount and freedMemory change through static accessors. navigateToResult
 * unregisters the listener, schedules FinishCleanRunnable, opens SmartSaverResultActivity and
 * finishes. On recreation the saved totals are restored and shown instead of starting a new pass;
 * onDestroy unregisters, stops the manager and removes the overlay.
 */
package com.jalvator.batterysaver.powerbattery.force;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;
import com.jalvator.batterysaver.powerbattery.activity.SmartSaverResultActivity;

import unnamed.CleanCancelListener;
import unnamed.CleanProgressListener;
import unnamed.FinishCleanRunnable;
import unnamed.ForceStopCallback;
import unnamed.ForceStopManager;
import unnamed.SizeFormatUtils;
import unnamed.StartCleanRunnable;
import unnamed.WindowTypeUtils;

import util.os.hardware.RamUtil;

public class ForceCleanActivity extends BaseActivity {
    @BindView(R.id.memory_complete_title)
    public TextView titleTextView;
    @BindView(R.id.memory_complete_amount)
    public TextView amountTextView;
    /**
     * Built in the constructor so that it exists before onCreate registers it; onDestroy sets it
     * to null.
     */
    private ForceStopCallback boostListener;
    /**
     * Passed to SizeFormatUtils for display and divided by RamUtil.getTotalRam for the percentage
     * in updateResultText.
     */
    private long freedMemory;
    private PowerBoostAnimationView animationView;
    private int stoppedAppCount;
    private ForceStopManager boostManager;
    /**
     * Stays 0 when the intent has no extras.
     */
    private int totalAppsToBoost;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_memory_clean;
    }

    public ForceCleanActivity() {
        super();
        boostListener = new CleanProgressListener(this);
    }

    public static int getStoppedAppCount(ForceCleanActivity forceCleanActivity) {
        return forceCleanActivity.stoppedAppCount;
    }

    public static int setStoppedAppCount(ForceCleanActivity forceCleanActivity, int count) {
        forceCleanActivity.stoppedAppCount = count;
        return count;
    }

    public static long setFreedMemory(ForceCleanActivity forceCleanActivity, long bytes) {
        forceCleanActivity.freedMemory = bytes;
        return bytes;
    }

    public static long getFreedMemory(ForceCleanActivity forceCleanActivity) {
        return forceCleanActivity.freedMemory;
    }

    public static ForceStopManager getBoostManager(ForceCleanActivity forceCleanActivity) {
        return forceCleanActivity.boostManager;
    }

    public static void navigateToResult(ForceCleanActivity forceCleanActivity) {
        forceCleanActivity.finishToResult();
    }

    public static void removeAnimationWindow(ForceCleanActivity forceCleanActivity) {
        forceCleanActivity.removeAnimationView();
    }

    private static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ForceCleanActivity.class);
        intent.putExtras(bundle);
        // The activity opens without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent.
            totalAppsToBoost = extras.getInt("total_apps_to_boost");
        }
    }

    private void createAnimationView() {
        animationView = new PowerBoostAnimationView(this);
        animationView.setTotalBoostedAppCount(totalAppsToBoost);
        // The cancel listener is cleared in the restored path and in onDestroy, so a tap cannot
        // act on a finished run.
        animationView.setInteractionListener(new CleanCancelListener(this));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void addAnimationWindow() {
        // windowType starts as the fallback. It is replaced only when the overlay check passes,
        // and a throwing check keeps the fallback.
        int windowType = WindowManager.LayoutParams.TYPE_TOAST;
        try {
            if (WindowTypeUtils.isOverlayTypeSupported()) {
                windowType = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // NOT_TOUCH_MODAL with WATCH_OUTSIDE_TOUCH lets touches outside the window reach windows
        // behind it, while this window still hears about them. NOT_FOCUSABLE keeps key focus
        // elsewhere, and DIM_BEHIND dims what lies underneath.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                PixelFormat.OPAQUE);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(animationView, layoutParams);
    }

    private void removeAnimationView() {
        // Removal happens only while the view is attached, because WindowManager.removeView throws
        // for a view it does not hold; this keeps repeated calls, from the accessor and from
        // onDestroy, harmless.
        if (animationView != null && ViewCompat.isAttachedToWindow(animationView)) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(animationView);
        }
    }

    private void updateResultText() {
        // The division is done in double and then rounded, e.g. 512 freed out of 4096 total gives
        // 12.5, which rounds to 13 percent.
        titleTextView.setText(getString(R.string.power_boost_complete_closed_app_count, stoppedAppCount));
        String formatSize = SizeFormatUtils.formatSize(this, freedMemory);
        amountTextView.setText(getString(R.string.memory_complete_amount,
                formatSize, (int) Math.round((double) freedMemory / RamUtil.getTotalRam() * 100.0d)));
    }

    private void finishToResult() {
        // The listener is removed before leaving so that no further progress callbacks reach this
        // finishing activity; FinishCleanRunnable runs 500 ms after finish.
        boostManager.removeListener(boostListener);
        new Handler().postDelayed(new FinishCleanRunnable(this), 500);
        openActivity(SmartSaverResultActivity.class);
        overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
        finish();
    }

    private void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.icon_header_back);
        }
    }

    /**
     * Entry point. appCount is the number of apps to stop, shown as the total in the animation.
     */
    public static void startActivity(Context context, int appCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("total_apps_to_boost", appCount);
        context.startActivity(createIntent(context, bundle));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        createAnimationView();
        setupActionBar();
        boostManager = ForceStopManager.getInstance();
        // A null bundle means a first launch; only then is the window added, the listener
        // registered and the pass started.
        if (savedInstanceState == null) {
            addAnimationWindow();
            boostManager.addListener(boostListener);
            new Handler().postDelayed(new StartCleanRunnable(this), 500);
            return;
        }
        // The keys must match those written in onSaveInstanceState. In this path animationView is
        // built but never attached, so only the result text is shown.
        stoppedAppCount = savedInstanceState.getInt("stopped_app_count");
        freedMemory = savedInstanceState.getLong("state_mb_freed");
        updateResultText();
        animationView.clearInteractionListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animationView.clearInteractionListener();
        boostManager.removeListener(boostListener);
        // The shared manager is stopped on every destroy, including one for recreation; the
        // restored path does not start it again.
        boostManager.stop();
        boostListener = null;
        removeAnimationView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("stopped_app_count", stoppedAppCount);
        bundle.putLong("state_mb_freed", freedMemory);
        super.onSaveInstanceState(bundle);
    }
}
