/*
 * Runs the cooler scan screen. A CoolDownView is built in code and added to the content container.
 * ScanStarter is queued on it, and the two light views pulse. openCoolDown, reached through the
 * static accessor, picks the mode for CoolDownActivity from the last cool-down time and closes
 * this screen.
 */
package com.jalvator.batterysaver.powerbattery.cooler;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;

import unnamed.BatteryPrefs;
import unnamed.CoolDownView;
import unnamed.ScanStarter;
import unnamed.ViewAnimations;

public class ScanActivity extends BaseActivity {
    private CoolDownView scanView;
    @BindView(R.id.scan_view_content)
    public LinearLayout downView;

    @BindView(R.id.view_light1)
    public View light1;
    @BindView(R.id.view_light2)
    public View light2;

    // Accessors used by the scan starter outside this package.
    public static void openCoolDown(ScanActivity activity) {
        activity.openCoolDown();
    }

    public static CoolDownView getScanView(ScanActivity activity) {
        return activity.scanView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooler_scan;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScanView();
    }


    private void setupScanView() {
        // Built with the application context and no attributes, then sized to fill the container
        // on both axes.
        scanView = new CoolDownView(getApplicationContext(), null);
        downView.addView(scanView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // post queues the starter on the UI thread instead of running it now, so it runs after the
        // view is attached.
        scanView.post(new ScanStarter(this));

        ViewAnimations.pulseView(light1, 0);
        ViewAnimations.pulseView(light2, 200);
    }

    private void openCoolDown() {

        // More than 5 minutes (300000 ms) since the last cool-down, saved here or by
        // ProcessActivity, records a new time and starts a full animated run. Within the window,
        // for example 2 minutes later, the screen opens in cooling mode and shows its result at
        // once.
        if (System.currentTimeMillis() - BatteryPrefs.getInstance(this).getLastCoolDownTime() > 5 * 60 * 1000) {
            BatteryPrefs.getInstance(this).setLastCoolDownTime(System.currentTimeMillis());

            Bundle data = new Bundle();
            data.putBoolean("IS_COOLING", false);
            openActivity(CoolDownActivity.class, data);
            // Both branches call finish, so the scan screen does not stay in the back stack.
            finish();
        } else {

            Bundle data = new Bundle();
            data.putBoolean("IS_COOLING", true);
            openActivity(CoolDownActivity.class, data);
            finish();
        }
    }

}
