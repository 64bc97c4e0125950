/*
 * Wraps PackageManager lookups and ACTION_VIEW intents in static helpers. Every launch goes
 * through start, which adds FLAG_ACTIVITY_NEW_TASK and catches the case where no activity handles
 * the intent. getProtectedPackage picks the package to spare from the default launcher.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvator.batterysaver.powerbattery.R;

/**
 * Installed-app checks and the intents that open other apps, store pages and the app's pages.
 */
public class AppInstallHelper {

    public static boolean isInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, and that is turned
        // into false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launchable activity gives no intent, and then nothing opens.
        if (intent != null) {
            start(context, intent);
        }
    }

    /**
     * Opens the store app on the package's page.
     */
    public static void openStorePage(Context context, String packageName) {
        // The market scheme is handled by a store app; without one, start catches the failure and
        // nothing opens.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Opens the store app on the developer's page.
     */
    public static void openDeveloperPage(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + context.getString(R.string.developer_id))));
    }

    /**
     * Opens the app's fan page in the Facebook app, or in a browser without it.
     */
    public static void openFacebookFanpage(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.facebook_page_url))));
    }

    /**
     * The package never to stop besides this app: the home screen, or this app when no home
     * screen is found. Never empty, as the caller matches it as a substring.
     */
    public static String getProtectedPackage(Context context) {
        String launcher = DeviceSettingsHelper.getDefaultLauncherPackage(context);
        // Both null and an empty string from the launcher lookup fall back to this app's own
        // package.
        return TextUtils.isEmpty(launcher) ? context.getPackageName() : launcher;
    }

    private static void start(Context context, Intent intent) {
        // The new-task flag lets a non-activity context, such as a service or the application,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
