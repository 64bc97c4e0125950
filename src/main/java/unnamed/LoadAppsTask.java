/*
 * Works in three steps on AsyncTask's threads. onPreExecute shows the loading state through
 * AppLoadCallback on the main thread. doInBackground builds the set from the running processes on
 * a worker thread. onPostExecute hands the set to AppLoadListener on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.github.xxa.systempanel.data.ProcessData;
import com.github.xxa.systempanel.data.ProcessDataQuery;
import com.github.xxa.systempanel.device.ProcessState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the running apps that may be force-stopped, with their memory, off the main thread.
 */
public class LoadAppsTask extends AsyncTask<Void, Void, Set<AppInfo>> {
    private final Context context;
    private final AppLoadListener listener;
    private final AppLoadCallback callback;

    public LoadAppsTask(Context context, AppLoadListener listener, AppLoadCallback callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.showLoading();
    }

    /**
     * This app and system apps are left out: Settings does the stopping, and stopping this app
     * would end the run.
     */
    @Override
    protected Set<AppInfo> doInBackground(Void... params) {
        // A LinkedHashSet keeps the order the processes were listed in and drops entries that
        // AppInfo's equals treats as the same.
        Set<AppInfo> apps = new LinkedHashSet<>();
        for (ProcessData process : new ProcessDataQuery(context).update(true)) {
            String packageName = process.getProcessName();
            if (packageName.equals(context.getPackageName()) || DeviceSettingsHelper.isSystemApp(context, packageName)) {
                continue;
            }
            // The process name is used as the package name; memory is the resident non-shared
            // memory of its pid, read at query time.
            apps.add(new AppInfo(packageName, process.getDisplayName(), process.getIcon(),
                    new ProcessState(process.getPid()).getResidentNonSharedMemory()));
        }
        return apps;
    }

    @Override
    protected void onPostExecute(Set<AppInfo> apps) {
        listener.onAppsLoaded(apps);
    }
}
