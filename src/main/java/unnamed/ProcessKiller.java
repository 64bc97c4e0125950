/*
 * Kills background processes of installed packages according to a numbered kill class.
 * killProcesses maps running process names to their importance, walks the processes listed by
 * ProcessState whose command line matches an installed package, and passes each one to
 * killIfAllowed. Afterwards, for classes 3 to 5, it also kills this app's own package.
 * killIfAllowed never kills this app's package, white-listed or ignored packages, or names
 * containing the protected package.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.github.xxa.systempanel.data.Exclusions;
import com.github.xxa.systempanel.data.PackageHome;
import com.github.xxa.systempanel.data.ProcessData;
import com.github.xxa.systempanel.device.ProcessState;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProcessKiller {

    private static Set protectedPackages;
    private final Context context;
    private final String packageName;
    private final ActivityManager activityManager;
    private List<String> ignoredPackages;

    static {
        // Wrapped unmodifiable after filling, so the shared static set cannot be changed through
        // this field.
        Set ps = new HashSet();
        ps.add("com.motorola.usb");
        protectedPackages = Collections.unmodifiableSet(ps);
    }

    public ProcessKiller(Context context) {
        this.context = context;
        String pname = context.getPackageName();
        // A null package name becomes "", so the equals check in killIfAllowed cannot throw.
        packageName = (pname == null) ? "" : pname;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Fetched once per instance and checked against every candidate name.
        ignoredPackages = IgnoreListManager.getInstance(this.context).getIgnoreList();
    }

    /**
     * Kill classes: 1 and 2 depend on the process importance (500 empty, 400 background). 3 spares
     * SYSTEM processes and exclusions. 4 spares SYSTEM processes only. 5 kills whenever the package
     * checks pass. Other values do nothing.
     */
    private void killIfAllowed(String pname,
                               ProcessData.ProcessClass processClass,
                               int importance,
                               int killClass) {

        // Looked up again on every call rather than cached.
        String doNotKillPackage = AppInstallHelper.getProtectedPackage(context);

        // The protected-package test is a substring match, so a process named, for example,
        // pkg:remote is spared along with pkg.
        if (!packageName.equals(pname)
                && !AppManager.getWhiteList().contains(pname)
                && !ignoredPackages.contains(pname)
                && !pname.contains(doNotKillPackage)
                ) {
            switch (killClass) {
                case 1:
                    // Example: importance 500 is killed unless excluded, while 400 is spared here
                    // but killed in case 2.
                    if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY) {
                        // Only kill if not excluded
                        if (!Exclusions.isExcluded(context, pname)) {
                            activityManager.killBackgroundProcesses(pname);
                        }

                    }
                    break;
                case 2:
                    if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                        // Only kill if not excluded
                        if (!Exclusions.isExcluded(context, pname)) {
                            activityManager.killBackgroundProcesses(pname);
                        }
                    }
                    break;
                case 3:
                    // killProcesses passes a null class, and null is never SYSTEM, so on that path
                    // this check always passes for cases 3 and 4.
                    if (processClass != ProcessData.ProcessClass.SYSTEM) {
                        // Only kill if not excluded
                        if (!Exclusions.isExcluded(context, pname)) {
                            activityManager.killBackgroundProcesses(pname);
                        }
                    }
                    break;
                case 4:
                    if (processClass != ProcessData.ProcessClass.SYSTEM) {
                        activityManager.killBackgroundProcesses(pname);
                    }
                    break;
                case 5:
                    activityManager.killBackgroundProcesses(pname);
                    break;
            }
        }
    }

    public void killProcesses(int killClass) {

        // Same null-to-"" rule as in the constructor.
        String pname = context.getPackageName();
        if (pname == null) {
            pname = "";
        }
        final Map<String, PackageInfo> packages = PackageHome.getInstalledPackages(context, true);
        // Importance as ActivityManager reports it by process name; a process it does not list
        // counts as 0.
        Map<String, Integer> importances = new HashMap<>();
        // May return null, so the map is filled only when a list comes back.
        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                // If two entries share a process name, the later importance overwrites the earlier
                // one.
                importances.put(info.processName, info.importance);
            }
        }
        for (ProcessState state : ProcessState.all()) {
            String name = state.getCommandLine();
            // Only processes whose command line is a key of the installed-package map are
            // considered.
            PackageInfo pi = packages.get(name);
            if (pi != null) {
                // No process class is known here: null is passed.
                Integer importance = importances.get(name);
                // An unlisted process gets importance 0, which matches neither 400 nor 500, so
                // classes 1 and 2 never kill it.
                killIfAllowed(name, null, importance == null ? 0 : importance, killClass);
            }
        }
        // The own-package kill bypasses killIfAllowed's guard. Classes 1, 2 and any other values
        // skip it.
        switch (killClass) {
            case 3:
                if (!Exclusions.isExcluded(context, pname)) {
                    activityManager.killBackgroundProcesses(pname);
                }
                break;
            case 4:
            case 5:
                activityManager.killBackgroundProcesses(pname);
                break;
            default:
                break;
        }

    }


}
