// Stand-in for the systempanel library: a small working replacement (running processes, exclusions,
// installed packages, /proc and thermal readings).
package com.github.xxa.systempanel.data;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * A running installed package: its pid, name, label and icon. Equal when the pid is equal.
 */
public class ProcessData {
    private final int pid;
    private final String processName;
    private final PackageManager packageManager;
    private final ApplicationInfo applicationInfo;

    ProcessData(int pid, String processName, PackageManager packageManager, ApplicationInfo applicationInfo) {
        this.pid = pid;
        this.processName = processName;
        this.packageManager = packageManager;
        this.applicationInfo = applicationInfo;
    }

    public int getPid() {
        return pid;
    }

    /**
     * The package name the process runs under.
     */
    public String getProcessName() {
        return processName;
    }

    public Drawable getIcon() {
        return packageManager.getApplicationIcon(applicationInfo);
    }

    public CharSequence getDisplayName() {
        return packageManager.getApplicationLabel(applicationInfo);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProcessData && ((ProcessData) o).pid == pid;
    }

    @Override
    public int hashCode() {
        return pid;
    }

    /**
     * The class of a process; the app only tells system processes apart.
     */
    public enum ProcessClass {
        SYSTEM
    }
}
