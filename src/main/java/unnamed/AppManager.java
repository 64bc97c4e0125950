/*
 * Keeps two package lists for the cleaning code: an in-memory set of blocked packages and a white
 * list stored in shared preferences. The white list is read as a fresh copy, changed, and written
 * back whole only when the change did something. The icon helper looks up a package's launcher
 * icon through the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Package lists the cleaners consult: the blocked packages (keywords received from the server or
 * kept offline) and the white list of packages never to stop, kept across restarts.
 */
public class AppManager {
    /**
     * Single calls are synchronized from any thread, but iterating still needs a synchronized
     * block on the set.
     */
    public static final Set<String> blockedPackages = Collections.synchronizedSet(new HashSet<String>());

    private static SharedPreferences getPreferences() {
        return BatteryApplication.getContext().getSharedPreferences("app_manager", Context.MODE_PRIVATE);
    }

    public static Set<String> getWhiteList() {
        // Copied because the set from getStringSet must not be modified; callers may change the
        // copy freely.
        return new HashSet<>(getPreferences().getStringSet("white_list", Collections.<String>emptySet()));
    }

    public static void addToWhiteList(String packageName) {
        Set<String> whiteList = getWhiteList();
        // add returns false for a package that is already listed, so a duplicate causes no write.
        if (whiteList.add(packageName)) {
            // A new set instance is stored, which lets the preferences see the change.
            getPreferences().edit().putStringSet("white_list", whiteList).apply();
        }
    }

    public static void removeFromWhiteList(String packageName) {
        Set<String> whiteList = getWhiteList();
        if (whiteList.remove(packageName)) {
            getPreferences().edit().putStringSet("white_list", whiteList).apply();
        }
    }

    /**
     * The package's launcher icon, or the default one when it is not installed.
     */
    public static Drawable getAppIcon(String packageName) {
        PackageManager packageManager = BatteryApplication.getContext().getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }
}
