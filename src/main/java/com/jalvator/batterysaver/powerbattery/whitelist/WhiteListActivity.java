/*
 * Builds the white-list screen in onCreate. It reads all installed applications, sorts them by
 * display label and adds each one that passes the filter to a WhiteListAdapter in that order. That
 * adapter then backs the ListView.
 */
package com.jalvator.batterysaver.powerbattery.whitelist;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;

import java.util.Collections;
import java.util.List;

import unnamed.DeviceSettingsHelper;

/**
 * Lists the installed apps, sorted by name, each with a check. A checked app is on AppManager's
 * white list, which the process killer and the optimize scan spare. This app and system apps are
 * left out.
 */
public class WhiteListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar((Toolbar) findViewById(R.id.toolbar), R.string.whitelist_title);

        PackageManager packageManager = getPackageManager();
        List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
        // The comparator loads each app's label through the PackageManager, so the order matches
        // the names the rows show.
        Collections.sort(apps, new ApplicationInfo.DisplayNameComparator(packageManager));
        WhiteListAdapter adapter = new WhiteListAdapter(this);
        for (ApplicationInfo app : apps) {
            // This app is always left out by package name, whatever the system-app check reports.
            if (!app.packageName.equals(getPackageName())
                    && !DeviceSettingsHelper.isSystemApp(this, app.packageName)) {
                adapter.addItem(app);
            }
        }
        ((ListView) findViewById(R.id.white_list)).setAdapter(adapter);
    }
}
