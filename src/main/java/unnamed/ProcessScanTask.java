/*
 * AsyncTask that gathers, off the main thread, the names of running processes to stop, skipping
 * white-listed, launcher and ignored ones. On the main thread it then shows their count in the
 * optimize message and passes the list to the activity to start the kill animation.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;

import com.github.xxa.systempanel.data.ProcessData;
import com.github.xxa.systempanel.data.ProcessDataQuery;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProcessScanTask extends AsyncTask<Void, Void, ArrayList<String>> {
    final NewOptimizeActivity activity;
    private Context context;

    public ProcessScanTask(NewOptimizeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected ArrayList<String> doInBackground(Void... params) {
        ArrayList<String> processNames = new ArrayList<>();
        try {
            ProcessData processData;
            List<String> ignores = IgnoreListManager.getInstance(context).getIgnoreList();
            // The app's own package is added to the white list before filtering, so the loop below
            // skips it.
            AppManager.addToWhiteList(activity.getPackageName());
            final Set<ProcessData> processesData = new ProcessDataQuery(context).update(true);
            final String defaultLauncher = DeviceSettingsHelper.getDefaultLauncherPackage(context);
            final Iterator<ProcessData> it = processesData.iterator();
            while (it.hasNext()) {
                processData = it.next();
                String packageName = processData.getProcessName();
                // A process is skipped if it is white-listed, is the default launcher or is on the
                // ignore list. A null launcher would throw here, ending the scan early.
                if (AppManager.getWhiteList().contains(packageName) || defaultLauncher.equals(packageName) || ignores.contains(packageName)) {
                    continue;
                }
                processNames.add(processData.getProcessName());
            }
        } catch (Exception e) {
            // Any failure ends the scan, but the names gathered so far are still returned,
            // possibly none.
            e.printStackTrace();
        }
        return processNames;
    }

    @Override
    protected void onPostExecute(ArrayList<String> processNames) {
        // Html.fromHtml renders markup in the string resource, and the count is passed as a string
        // argument.
        activity.messageTextOptimize.setText(Html.fromHtml(
                activity.getString(R.string.optimize_message, String.valueOf(processNames.size()))
        ));
        NewOptimizeActivity.invokeStartProcessKill(activity, processNames);
    }


}
