// Stand-in for the systempanel library: a small working replacement (running processes, exclusions,
// installed packages, /proc and thermal readings).
package com.github.xxa.systempanel.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Installed packages.
 */
public class PackageHome {
    private PackageHome() {
    }

    /**
     * Installed packages keyed by package name; system packages only when includeSystem is set.
     */
    public static Map<String, PackageInfo> getInstalledPackages(Context context, boolean includeSystem) {
        Map<String, PackageInfo> packages = new HashMap<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (includeSystem || info.applicationInfo == null
                    || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.put(info.packageName, info);
            }
        }
        return packages;
    }
}
