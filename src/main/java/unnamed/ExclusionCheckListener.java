/*
 * Click handler for a process row's checkbox: when called, the click has already toggled the box,
 * and its new checked state is stored as the exclusion flag for that row's process name.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.github.xxa.systempanel.data.Exclusions;
import com.github.xxa.systempanel.data.ProcessData;

class ExclusionCheckListener implements View.OnClickListener {
    final ProcessListAdapter adapter;
    final ProcessData data;

    ExclusionCheckListener(ProcessListAdapter adapter, ProcessData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Exclusions.setExcluded(this.adapter.context, this.data.getProcessName(), ((CheckBox) view).isChecked());
    }
}
