/*
 * Lists running apps for the user to select and hands the selection to a force-stop run. onCreate
 * broadcasts a request to close system dialogs, then sets up the toolbar and the list. Each
 * onResume starts a LoadAppsTask, which reports back through showLoading and onAppsLoaded; the
 * results are sorted there and given to the adapter. The boost button first checks accessibility
 * access. Only when the service is enabled does it store the selected apps in the ForceStopManager
 * singleton, start ForceCleanActivity with their count and finish. Otherwise it opens settings and
 * may place a full-screen overlay on top of them. Static accessors give outside helpers the
 * adapter and the overlay views.
 */
package com.jalvator.batterysaver.powerbattery.force;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;
import com.jalvator.batterysaver.powerbattery.view.CommonRippleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.AccessibilityHelper;
import unnamed.AppAdapterWrapper;
import unnamed.AppInfo;
import unnamed.AppItemClickListener;
import unnamed.AppListAdapter;
import unnamed.AppLoadCallback;
import unnamed.AppLoadListener;
import unnamed.ForceStopManager;
import unnamed.LoadAppsTask;
import unnamed.MemorySortComparator;
import unnamed.RemoveBoostViewRunnable;
import unnamed.RemoveSecondaryViewClickListener;
import unnamed.RemoveViewClickListener;
import unnamed.StartForceRunnable;
import unnamed.WindowTypeUtils;

public class ForceActivity extends BaseActivity implements AppLoadListener, View.OnClickListener, AppLoadCallback {
    /**
     * Created in setupListView during onCreate; it holds the selection state that the boost button
     * and the checkbox read.
     */
    private AppListAdapter appSelector;
    @BindView(R.id.lv_process_killed)
    public ListView mListView;
    @BindView(R.id.tv_no_item)
    public TextView mTextView;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.power_boost_button)
    public CommonRippleButton mViewForce;

    @BindView(R.id.cb_app_selected)
    public CheckBox mCheckbox;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    /**
     * Holds a copy of the last load result; it is cleared and refilled on each onAppsLoaded, and
     * updateEmptyView reads it.
     */
    private List<AppInfo> processList;
    /**
     * Both overlays stay null until their add method runs; once added to the window manager, a
     * view stays on screen until something removes it, and the accessors below hand it out for
     * that.
     */
    private RelativeLayout topOverlayView;
    private RelativeLayout bottomOverlayView;

    public static AppListAdapter getAppSelector(ForceActivity forceActivity) {
        return forceActivity.appSelector;
    }

    public static RelativeLayout getTopOverlayView(ForceActivity forceActivity) {
        return forceActivity.topOverlayView;
    }

    /**
     * addTopOverlay is private, so this static method is the way for outside code to show the top
     * overlay.
     */
    public static void showTopOverlay(ForceActivity forceActivity) {
        forceActivity.addTopOverlay();
    }

    public static RelativeLayout getBottomOverlayView(ForceActivity forceActivity) {
        return forceActivity.bottomOverlayView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_saver;
    }

    private void scheduleCleanup() {
        // A new Handler on the calling thread runs the cleanup 500 ms later, after destruction;
        // the runnable holds a reference to this activity until then.
        new Handler().postDelayed(new RemoveBoostViewRunnable(this), 500);
    }

    public void closeSystemDialogs(Context context) {
        try {
            // Below ICE_CREAM_SANDWICH nothing is sent; a failing broadcast is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        mToolbar.setTitle(R.string.smart_battery_saver);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    private void setupListView() {
        appSelector = new AppListAdapter(this, this);
        // The list shows the wrapper rather than appSelector directly, but selection is still read
        // from appSelector.
        AppAdapterWrapper adapterWrapper = new AppAdapterWrapper(appSelector);
        adapterWrapper.attachTo(mListView);
        mListView.setAdapter(adapterWrapper);
        mListView.setOnItemClickListener(new AppItemClickListener(this));
        mCheckbox.setOnClickListener(this);
    }

    private void startLoadingTask() {
        // A new task runs on each resume, so the list is rebuilt after returning from the settings
        // screens.
        new LoadAppsTask(this, this, this).execute();
    }

    @Override
    public void onAppsLoaded(Set<AppInfo> res) {
        mProgressBar.setVisibility(View.GONE);
        // The loaded Set has no defined order, so it is copied into the list first and then sorted
        // with MemorySortComparator.
        processList.clear();
        processList.addAll(res);
        Collections.sort(processList, new MemorySortComparator(this));
        // The old items are cleared before the new ones are set, so rows from a previous load do
        // not stay.
        appSelector.clearItems();
        appSelector.setItems(processList);
        updateEmptyView();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void updateEmptyView() {
        if (processList.isEmpty()) {
            mTextView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_app_selected:
                AppListAdapter.toggleAllSelection(appSelector);
                // The checkbox is set from the adapter's all-selected state after the toggle, not
                // left at the state produced by the click itself.
                mCheckbox.setChecked(AppListAdapter.hasSelectAll(appSelector));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any layout setup; the broadcast asks the system to close open system
        // dialogs such as the notification shade.
        closeSystemDialogs(this);
        // The list must exist before onResume starts the load whose callback writes into it.
        processList = new ArrayList<>();
        setupToolbar();
        setupListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overlay cleanup is deferred by 500 ms and is scheduled after super.onDestroy has run.
        scheduleCleanup();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity is reordered to the front but is not the task root, it asks for its
        // task to be brought to the front.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isTaskRoot()) {
                ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The home button finishes the activity, and the item is still passed on to super, whose
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.power_boost_button)
    public void powerBoost(View view) {
        if (checkAccessibilityPermission()) {
            try {
                // The button is disabled first so that a second tap cannot start another run.
                view.setClickable(false);
                // The selected apps go into the shared manager before ForceCleanActivity starts;
                // the size passed is read again from the adapter.
                ForceStopManager.getInstance().setApps(appSelector.getSelectedApps());
                ForceCleanActivity.startActivity(this, appSelector.getSelectedApps().size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // finish is outside the try, so the activity closes even if the hand-off throws.
            finish();
        }
    }

    private boolean checkAccessibilityPermission() {
        // Three cases: global accessibility off opens the accessibility settings, posts
        // StartForceRunnable after 170 ms and returns false; this app's service enabled returns
        // true; accessibility on but the service off adds the bottom overlay, opens the service
        // intent and returns false.
        boolean isAccessibilityServiceEnabled = false;
        if (!AccessibilityHelper.isAccessibilityEnabled(this)) {
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            new Handler().postDelayed(new StartForceRunnable(this), 170);
        } else if (AccessibilityHelper.isServiceEnabled(this)) {
            isAccessibilityServiceEnabled = true;
        } else {
            addBottomOverlay();
            startActivity(AccessibilityHelper.getAccessibilityIntent());
        }
        return isAccessibilityServiceEnabled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLoadingTask();
    }

    /**
     * Adds a full-screen overlay window built from view_window_setting; tapping its window_ll view
     * runs RemoveViewClickListener.
     */
    private void addTopOverlay() {
        try {
            WindowManager.LayoutParams topLayoutParams = new WindowManager.LayoutParams();
            try {
                // If this check throws, type keeps the default that LayoutParams was created with.
                if (WindowTypeUtils.isOverlayTypeSupported()) {
                    topLayoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                } else {
                    topLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Not focusable, so key input still goes to the window underneath.
            topLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            topLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            topLayoutParams.x = 0;
            topLayoutParams.y = 0;
            topLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            topLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            topLayoutParams.format = PixelFormat.RGBA_8888;

            // There is no parent because the inflated view becomes the root of its own window.
            topOverlayView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_window_setting, null);
            getWindowManager().addView(topOverlayView,topLayoutParams);
            topOverlayView.findViewById(R.id.window_ll).setOnClickListener(new RemoveViewClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same full-screen, top-left window settings as addTopOverlay; only the field it sets
     * and the click listener (RemoveSecondaryViewClickListener) differ.
     */
    private void addBottomOverlay() {
        try {
            WindowManager.LayoutParams bottomLayoutParams = new WindowManager.LayoutParams();
            try {
                if (WindowTypeUtils.isOverlayTypeSupported()) {
                    bottomLayoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
                } else {
                    bottomLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bottomLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            bottomLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            bottomLayoutParams.x = 0;
            bottomLayoutParams.y = 0;
            bottomLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            bottomLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            bottomLayoutParams.format = PixelFormat.RGBA_8888;

            bottomOverlayView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_window_setting, null);
            getWindowManager().addView(bottomOverlayView,bottomLayoutParams);
            bottomOverlayView.findViewById(R.id.window_ll).setOnClickListener(new RemoveSecondaryViewClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
