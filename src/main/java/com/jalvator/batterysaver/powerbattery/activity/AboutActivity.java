/*
 * Fills the about screen once in onCreate: a toolbar with a back arrow, the app name, and the
 * version string that DeviceSettingsHelper reads for this package. A tap on the license row goes
 * through the shared openActivity helper to LicenseActivity.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.DeviceSettingsHelper;

/**
 * About screen: the app's name and installed version, and the row that opens the license page.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be set up after super.onCreate, because that call sets the layout that
        // findViewById searches.
        setUpToolbar((Toolbar) findViewById(R.id.toolbar), R.string.about_title);
        ((TextView) findViewById(R.id.about_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_version)).setText(
                getString(R.string.about_version, DeviceSettingsHelper.getAppVersionName(this)));
        // The anonymous listener calls the inherited openActivity, so the new screen starts from
        // this activity's context.
        findViewById(R.id.about_license).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(LicenseActivity.class);
            }
        });
    }
}
