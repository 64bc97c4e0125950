// Stand-in for the systempanel library: a small working replacement (running processes, exclusions,
// installed packages, /proc and thermal readings).
package com.github.xxa.systempanel.data;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.github.xxa.systempanel.device.ProcessState;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Takes snapshots of the running installed packages.
 */
public class ProcessDataQuery {
    private final Context context;

    public ProcessDataQuery(Context context) {
        this.context = context;
    }

    /**
     * One entry per running installed package, named by the package (the process name up to ':'),
     * from the running app processes and the /proc entries the system lets this app see. Every
     * call takes a fresh snapshot, so the flag changes nothing.
     */
    public Set<ProcessData> update(boolean refresh) {
        Map<String, Integer> pids = new LinkedHashMap<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                addPackage(pids, info.processName, info.pid);
            }
        }
        for (ProcessState state : ProcessState.all()) {
            addPackage(pids, state.getCommandLine(), state.getPid());
        }

        PackageManager packageManager = context.getPackageManager();
        Set<ProcessData> processes = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> entry : pids.entrySet()) {
            try {
                processes.add(new ProcessData(entry.getValue(), entry.getKey(), packageManager,
                        packageManager.getApplicationInfo(entry.getKey(), 0)));
            } catch (PackageManager.NameNotFoundException e) {
                // Not an installed package (a native or host process): left out.
            }
        }
        return processes;
    }

    private static void addPackage(Map<String, Integer> pids, String processName, int pid) {
        if (processName == null || processName.isEmpty()) {
            return;
        }
        int colon = processName.indexOf(':');
        String packageName = colon >= 0 ? processName.substring(0, colon) : processName;
        if (!pids.containsKey(packageName)) {
            pids.put(packageName, pid);
        }
    }
}
