/*
 * Keeps the list of running apps and the set of picked ones, and draws each row from both.
 * toggleSelection, toggleAllSelection and setItems change the picks and redraw the list. The
 * single toggles and setItems also set the activity's select-all checkbox from hasSelectAll.
 * getSelectedApps reads the picks back in display order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The running apps of the smart saver list and which of them are picked. Each row shows icon,
 * name, memory and a check. Newly set apps are all picked; the activity's select-all box follows
 * every single toggle.
 */
public class AppListAdapter extends BaseAdapter {
    private final Context context;
    private final ForceActivity activity;
    private final List<AppInfo> items = new ArrayList<>();
    /**
     * Membership uses AppInfo's equals and hashCode; every mutator here adds only apps that are
     * also in items.
     */
    private final Set<AppInfo> selectedApps = new HashSet<>();

    public AppListAdapter(Context context, ForceActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Picks every app unless all are picked already; then picks none.
     */
    public static void toggleAllSelection(AppListAdapter adapter) {
        // With three items of which two are picked, the first call picks all three and a second
        // call clears them. On an empty list nothing changes: hasSelectAll is false, and adding no
        // items leaves the set empty.
        if (hasSelectAll(adapter)) {
            adapter.selectedApps.clear();
        } else {
            adapter.selectedApps.addAll(adapter.items);
        }
        // Unlike toggleSelection, this does not touch the activity checkbox.
        adapter.notifyDataSetChanged();
    }

    public static boolean hasSelectAll(AppListAdapter adapter) {
        // An empty list never counts as all picked, so the select-all box stays unchecked when
        // there is nothing to show.
        return !adapter.items.isEmpty() && adapter.selectedApps.containsAll(adapter.items);
    }

    public void clearItems() {
        items.clear();
        selectedApps.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the list, so the caller may reuse its own.
     */
    public void setItems(List<AppInfo> apps) {
        // Appends to the current rows rather than replacing them; call clearItems first for a
        // fresh list.
        items.addAll(apps);
        selectedApps.addAll(apps);
        // The activity's mCheckbox must exist before the first load.
        activity.mCheckbox.setChecked(hasSelectAll(this));
        notifyDataSetChanged();
    }

    /**
     * The picked apps in list order.
     */
    public List<AppInfo> getSelectedApps() {
        List<AppInfo> apps = new ArrayList<>();
        // Walking items rather than the set keeps screen order, which a HashSet does not keep.
        for (AppInfo app : items) {
            if (selectedApps.contains(app)) {
                apps.add(app);
            }
        }
        return apps;
    }

    public void toggleSelection(int position) {
        // position must lie in 0..getCount()-1, or get throws.
        AppInfo app = items.get(position);
        // remove returns false when the app was not picked, so one call both unpicks and decides
        // whether to pick.
        if (!selectedApps.remove(app)) {
            selectedApps.add(app);
        }
        activity.mCheckbox.setChecked(hasSelectAll(this));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is rewritten and a reused row shows nothing of
        // its former app.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_force_app, parent, false);
        }
        AppInfo app = getItem(position);
        ImageView iconView = ViewCacheHelper.findViewCached(convertView, R.id.iv_app_icon);
        TextView nameView = ViewCacheHelper.findViewCached(convertView, R.id.tv_app_name);
        TextView sizeView = ViewCacheHelper.findViewCached(convertView, R.id.tv_app_size);
        CheckBox checkView = ViewCacheHelper.findViewCached(convertView, R.id.cb_app_check);
        iconView.setImageDrawable(app.getIcon());
        nameView.setText(app.getName());
        sizeView.setText(SizeFormatUtils.formatSize(context, app.getSizeBytes()));
        // The check box mirrors the set; a tap goes through the list's item click to
        // toggleSelection, whose redraw lands here.
        checkView.setChecked(selectedApps.contains(app));
        return convertView;
    }
}
