/*
 * Turns a tap on a row of the smart saver list into a selection toggle on the activity's app
 * adapter, which then resyncs the select-all box.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jalvator.batterysaver.powerbattery.force.ForceActivity;

/**
 * A row tap picks or unpicks that app.
 */
public class AppItemClickListener implements AdapterView.OnItemClickListener {
    final ForceActivity activity;

    public AppItemClickListener(ForceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the adapter's items directly.
        ForceActivity.getAppSelector(activity).toggleSelection(position);
    }
}
