/*
 * List adapter that renders one row per ProcessData. It reuses convertView when given, finds the
 * row's child views through ViewCacheHelper, and reads CPU time and resident non-shared memory
 * from a ProcessState built from the pid, showing them beside the icon and display name. The row's
 * checkbox mirrors the process's exclusion flag and writes changes back through
 * ExclusionCheckListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.xxa.af.util.StringUtil;
import com.github.xxa.systempanel.data.Exclusions;
import com.github.xxa.systempanel.data.ProcessData;
import com.github.xxa.systempanel.device.ProcessState;
import com.jalvator.batterysaver.powerbattery.R;

public class ProcessListAdapter extends BaseListAdapter<ProcessData> {
    Context context;

    public ProcessListAdapter(Context context) {
        super(context, R.layout.item_process);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false: the parent supplies layout params, and the list
            // attaches the returned row itself.
            convertView = LayoutInflater.from(getAdapterContext()).inflate(getLayoutResId(), parent, false);
        }

        ProcessData model = getItem(position);

        ImageView mIvApp = ViewCacheHelper.findViewCached(convertView, R.id.iv_app);
        TextView mTvAppName = ViewCacheHelper.findViewCached(convertView, R.id.tv_app_name);
        TextView mTvCpuUsage = ViewCacheHelper.findViewCached(convertView, R.id.tv_cpu_usage);
        TextView mTvRamUsage = ViewCacheHelper.findViewCached(convertView, R.id.tv_ram_usage);
        AppCompatCheckBox mCbAppExcluded = ViewCacheHelper.findViewCached(convertView, R.id.cb_app_excluded);

        CheckBoxTintHelper.tintCheckBoxes(getAdapterContext(), mCbAppExcluded);

        // Built fresh on each bind, so the CPU and memory figures reflect the moment the row is
        // shown.
        ProcessState state = new ProcessState(model.getPid());

        StringUtil.formatMemory(state.getResidentNonSharedMemory());

        mIvApp.setImageDrawable(model.getIcon());
        mTvAppName.setText(model.getDisplayName());

        // The second argument to formatDHMS is passed as true.
        mTvCpuUsage.setText(StringUtil.formatDHMS(state.getCpuTime(), true));
        mTvRamUsage.setText(StringUtil.formatMemory(state.getResidentNonSharedMemory()));

        // The box is checked when the process name is in the exclusion list.
        mCbAppExcluded.setChecked(Exclusions.isExcluded(context, model.getProcessName()));

        // A new listener is set on every bind, so a recycled row's checkbox updates the process it
        // now shows rather than the one it showed before.
        mCbAppExcluded.setOnClickListener(new ExclusionCheckListener(this, model));

        return convertView;
    }
}
