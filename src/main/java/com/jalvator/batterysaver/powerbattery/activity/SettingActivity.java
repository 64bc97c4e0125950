/*
 * Shows the app's stored settings and lets the user flip them. onCreate fetches the shared
 * BatteryPrefs before initViews, which copies each saved value into its toggle and the unit label.
 * Each toggle handler inverts the toggle's displayed state, shows the new state and writes it to
 * the prefs. The power-indicator and temperature handlers then send ACTION_UPDATE_NOTIFICATION to
 * BatteryService after the prefs are written. A temperature change sets a flag, so that finish()
 * returns RESULT_OK with an "update_temp_unit" extra to the calling activity. The other buttons
 * only open further screens.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.service.BatteryService;
import com.jalvator.batterysaver.powerbattery.whitelist.WhiteListActivity;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import unnamed.AppInstallHelper;
import unnamed.BatteryPrefs;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.temp_unit)
    public TextView mTextTempUnit;
    @BindView(R.id.bt_wifi)
    public JellyToggleButton mToggleBtnWifi;
    @BindView(R.id.bt_charging_smart)
    public JellyToggleButton mToggleBtnSmartCharging;
    @BindView(R.id.cb_temp_unit)
    public JellyToggleButton mToggleTempUnit;
    @BindView(R.id.cb_power_indicator)
    public JellyToggleButton mTogglePowerIndicator;

    /**
     * Assigned in onCreate before initViews runs; initViews and every toggle handler read or write
     * through it, so it must be set before any of them run.
     */
    private BatteryPrefs settings;

    /**
     * Set on any temperature click and never reset. Two clicks that restore the original unit
     * still report a change when the activity finishes.
     */
    private boolean tempUnitChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Each toggle's checked state comes from the saved pref. The toggles are made non-clickable
     * here, and their state is changed only by the click handlers below, which read it back with
     * isChecked().
     */
    private void initViews() {
        mToolbar.setTitle(R.string.setting_page_title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        mToggleBtnWifi.setClickable(false);
        mToggleBtnWifi.setChecked(settings.isWifiSettingEnabled());

        mTogglePowerIndicator.setClickable(false);
        mTogglePowerIndicator.setChecked(settings.isPowerIndicatorEnabled());

        mToggleBtnSmartCharging.setClickable(false);
        mToggleBtnSmartCharging.setChecked(settings.isSmartChargingEnabled());

        mToggleTempUnit.setClickable(false);
        mToggleTempUnit.setChecked(settings.isFahrenheit());
        // The label follows the stored flag: true shows the fahrenheit string, false shows the
        // celsius string.
        mTextTempUnit.setText(settings.isFahrenheit() ?
                getString(R.string.fahrenheit) :
                getString(R.string.celsius));
    }

    @OnClick(R.id.bt_facebook_fanpage)
    public void facebookFanpage() {
        AppInstallHelper.openFacebookFanpage(this);
    }

    @OnClick(R.id.bt_feedback)
    public void feedback() {
        openActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.bt_about)
    public void about() {
        openActivity(AboutActivity.class);
    }

    /**
     * Passing "first" as false opens the tips in revisit mode. In that mode UserTipActivity shows
     * its toolbar and hides the skip and start buttons.
     */
    @OnClick(R.id.bt_tips)
    public void tips() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("first", false);
        openActivity(UserTipActivity.class, bundle);
    }

    @OnClick(R.id.bt_battery_detail)
    public void batteryDetail() {
        openActivity(BatteryInfoActivity.class);
        overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
    }

    @OnClick(R.id.bt_power_indicator)
    public void powerIndicator() {
        // The new value is the inverse of what the toggle shows, so the view and the pref stay in
        // step. For example, checked becomes false, and false is saved.
        boolean status = !mTogglePowerIndicator.isChecked();
        mTogglePowerIndicator.setChecked(status);
        settings.setPowerIndicatorEnabled(status);
        // The pref is saved before the service is started, so the action is sent only after the
        // new value is stored.
        Intent intent = new Intent(SettingActivity.this, BatteryService.class);
        intent.setAction(BatteryService.ACTION_UPDATE_NOTIFICATION);
        startService(intent);
    }

    @OnClick(R.id.bt_whitelist)
    public void whiteList() {
        openActivity(WhiteListActivity.class);
        overridePendingTransition(R.anim.my_skin_in, R.anim.my_skin_out);
    }

    @OnClick(R.id.bt_settings_temp)
    public void settingTemperature() {
        tempUnitChanged = true;
        // An unchecked toggle means Celsius. It flips to true, Fahrenheit is saved, and the label,
        // read back from the prefs, shows fahrenheit.
        boolean status = !mToggleTempUnit.isChecked();
        mToggleTempUnit.setChecked(status);
        settings.setFahrenheit(status);
        mTextTempUnit.setText(settings.isFahrenheit() ?
                getString(R.string.fahrenheit) :
                getString(R.string.celsius));
        Intent intent = new Intent(this, BatteryService.class);
        intent.setAction(BatteryService.ACTION_UPDATE_NOTIFICATION);
        startService(intent);
    }

    /**
     * Only stores the pref; unlike the indicator and unit handlers, no service intent is sent.
     */
    @OnClick(R.id.bt_battery_charging_smart)
    public void settingSmartCharging() {
        boolean smartCharging = !mToggleBtnSmartCharging.isChecked();
        mToggleBtnSmartCharging.setChecked(smartCharging);
        settings.setSmartChargingEnabled(smartCharging);
    }

    /**
     * Same flip-and-save pattern as smart charging, with no service call.
     */
    @OnClick(R.id.bt_wifi)
    public void settingWifi() {
        boolean status = !mToggleBtnWifi.isChecked();
        mToggleBtnWifi.setChecked(status);
        settings.setWifiSettingEnabled(status);
    }

    @Override
    public void finish() {
        // Tell the caller to refresh its temperature display
        if (tempUnitChanged) {
            // setResult has to be called before super.finish() for the caller to receive it. When
            // the flag is false nothing is set, and the caller gets the default RESULT_CANCELED.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("update_temp_unit", true);
            setResult(RESULT_OK, returnIntent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prefs must be fetched before initViews, because initViews dereferences them for
        // every toggle.
        settings = BatteryPrefs.getInstance(this);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through this class's finish(), so a temperature change is reported
            // there too.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Only delegates; the views are not refreshed from the prefs on resume.
        super.onResume();
    }
}
