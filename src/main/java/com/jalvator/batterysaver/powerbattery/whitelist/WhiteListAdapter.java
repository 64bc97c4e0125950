/*
 * Binds the ApplicationInfo rows held by BaseListAdapter to item_white_list. Each bind reads the
 * check state from AppManager's white list, and clicks write back through AppManager. The adapter
 * therefore keeps no check state of its own, and a recycled row shows the stored value.
 */
package com.jalvator.batterysaver.powerbattery.whitelist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.AppManager;
import unnamed.BaseListAdapter;
import unnamed.ViewCacheHelper;

/**
 * One row per installed app: icon, name and a check that is on while the app is on the white
 * list. Tapping the check adds the app to the list or takes it off at once.
 */
public class WhiteListAdapter extends BaseListAdapter<ApplicationInfo> {

    public WhiteListAdapter(Context context) {
        super(context, R.layout.item_white_list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated without attaching, as ListView adds them itself; a recycled view
            // is reused as it is.
            convertView = LayoutInflater.from(getAdapterContext()).inflate(getLayoutResId(), parent, false);
        }
        final ApplicationInfo app = getItem(position);
        PackageManager packageManager = getAdapterContext().getPackageManager();

        ImageView mIvApp = ViewCacheHelper.findViewCached(convertView, R.id.iv_app);
        TextView mTvAppName = ViewCacheHelper.findViewCached(convertView, R.id.tv_app_name);
        CheckBox mCbWhiteList = ViewCacheHelper.findViewCached(convertView, R.id.cb_white_list);

        // Icon and label are loaded from the PackageManager on every bind; nothing here keeps them
        // between binds.
        mIvApp.setImageDrawable(app.loadIcon(packageManager));
        mTvAppName.setText(app.loadLabel(packageManager));
        // The state is set before the listener below. A click listener, unlike a checked-change
        // listener, does not fire on setChecked, so binding never writes to the white list.
        mCbWhiteList.setChecked(AppManager.getWhiteList().contains(app.packageName));
        // A new listener on every bind, so a recycled check acts on the app now shown.
        mCbWhiteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles before its click listener runs, so isChecked is already the
                // new state.
                if (((CheckBox) view).isChecked()) {
                    AppManager.addToWhiteList(app.packageName);
                } else {
                    AppManager.removeFromWhiteList(app.packageName);
                }
            }
        });
        return convertView;
    }
}
