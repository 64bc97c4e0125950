/*
 * Reads and changes device settings such as Wi-Fi, ringer mode, auto-sync, screen brightness and
 * timeout, Bluetooth and rotation, and opens system settings screens, all through static methods.
 * applyMode and applySavedMode batch five of the setters, taking their values from a ModeModel or
 * from the saved fields of BatteryPrefs. Several getters and setters catch and print their own
 * exceptions, so a missing permission or service yields no change or a default return value.
 * Others have no catch, and their exceptions reach the caller. The two package lists are filled
 * once at class load and are shared by all callers.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.mode.ModeModel;

import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class DeviceSettingsHelper {
    /**
     * The static block below fills these lists. They are public mutable lists, so an entry any
     * caller adds or removes is seen by every other caller.
     */
    public static final List<String> whitelistPackages = new ArrayList<>();
    public static final List<String> blacklistPackages = new ArrayList<>();

    static {
        whitelistPackages.add("com.android.chrome");
        whitelistPackages.add("com.google.android.apps.maps");
        whitelistPackages.add("com.android.bluetooth");
        whitelistPackages.add("com.google.android.apps.docs");
        whitelistPackages.add("com.google.android.apps.books");
        whitelistPackages.add("com.google.android.apps.games");
        whitelistPackages.add("com.google.android.music");
        whitelistPackages.add("com.google.android.keep");
        whitelistPackages.add("com.google.android.youtube");
        whitelistPackages.add("com.google.android.GoogleCamera");
        whitelistPackages.add("com.android.providers.downloads");
        whitelistPackages.add("com.android.providers.downloads");

        blacklistPackages.add("com.oasisfeng.greenify");
        blacklistPackages.add("com.oasisfeng.greenify.pro");
        blacklistPackages.add("de.robv.android.xposed.installer");
    }

    /**
     * Turns a 0–255 brightness into a whole-number percent, using the default locale's number
     * format with half-up rounding. For example, 128 gives 128×100/255 ≈ 50.2, shown as 50%. A
     * negative input b is first mapped to −b−1, so −1 gives 0% and −256 gives 100%.
     */
    public static String formatBrightnessPercent(int brightness) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMaximumFractionDigits(0);
        if (brightness >= 0) {
            return nf.format(brightness * 100.0f / 255.0f) + "%";
        } else {
            return nf.format((-brightness - 1) * 100.0f / 255.0f) + "%";
        }
    }

    /**
     * Writes the system screen-off timeout. Only the seven listed millisecond values (15 s to 30
     * min) are written as given, and any other value, such as 45000, is written as 15000. The
     * write has no catch, so an exception from putInt, for example without permission to write
     * system settings, reaches the caller.
     */
    public static void setScreenTimeout(@NonNull Context context, int screenTimeout) {
        // Unknown values fall back to 15 seconds
        int timeout = 15000;
        switch (screenTimeout) {
            case 15000:
                timeout = 15000;
                break;
            case 30000:
                timeout = 30000;
                break;
            case 60000:
                timeout = 60000;
                break;
            case 120000:
                timeout = 120000;
                break;
            case 300000:
                timeout = 300000;
                break;
            case 600000:
                timeout = 600000;
                break;
            // The default case sits before the last case but only breaks, so unmatched values keep
            // the 15000 set above. The 1800000 case still matches normally.
            default:
                break;
            case 1800000:
                timeout = 1800000;
                break;
        }
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    /**
     * Applies a mode's settings in a fixed order: Wi-Fi, ringer, auto-sync, brightness, then
     * timeout. The first four setters swallow their own exceptions, but one thrown by
     * setScreenTimeout propagates out of this method.
     */
    public static void applyMode(@NonNull Context context, @NonNull ModeModel modeModel) {
        setWifiEnabled(context, modeModel.isWifiEnabled());
        setVibrateMode(context, modeModel.isVibrateOn());
        setAutoSyncEnabled(modeModel.isAutoSyncOn());
        setScreenBrightness(context, modeModel.getBrightness());
        setScreenTimeout(context, modeModel.getScreenTimeout());
    }

    /**
     * Asks the default Bluetooth adapter to turn on or off. With no adapter, a short toast is
     * shown and nothing else happens.
     */
    public static void setBluetoothEnabled(Context context, boolean enabled) {
        BluetoothAdapter bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
           if (enabled) {
               bluetoothAdapter.enable();
           } else {
               bluetoothAdapter.disable();

           }
        } else
            Toast.makeText(context, "The divice don't support Blutooth", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the global auto-sync switch that covers all accounts. Any exception is printed and
     * ignored.
     */
    public static void setAutoSyncEnabled(boolean enabled) {
        try {
            ContentResolver.setMasterSyncAutomatically(enabled);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A device with no Bluetooth adapter reports false.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null)
          return bluetoothAdapter.isEnabled();

        return false;
    }

    /**
     * A substring check for the GPS provider name in the allowed-location-providers setting. A
     * null setting counts as off.
     */
    public static boolean isGpsEnabled(Context context) {
       final String locationProviders= Settings.Secure.getString(context.getContentResolver(),Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (locationProviders != null) {
         return locationProviders.contains(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    /**
     * Tests the FLAG_SYSTEM bit of the package's ApplicationInfo. Any failure, including a package
     * that is not installed, returns true, so an unknown package is treated as a system app.
     */
    public static boolean isSystemApp(Context context, String packageName){
        try{
            PackageManager    packageManager=context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM);
        } catch (Exception e){
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Builds a display label for a timeout given in milliseconds. Anything above 1800000 (30
     * minutes) gets the never string. The seven known values become a number followed by the
     * seconds or minutes string, for example 120000 gives 2 and the minutes string. Any other
     * value, such as 45000 or a negative one, gets the 15-second label, which matches what
     * setScreenTimeout would write.
     */
    public static String getScreenTimeoutLabel(@NonNull Context context, int screenTimeout) {
        String timeoutString = "";
        if (screenTimeout > 30 * 60 * 1000) {
            timeoutString = context.getString(R.string.never);
        } else {
            switch (screenTimeout) {
                case 15000:
                    timeoutString = "15 " + context.getString(R.string.secs);
                    break;
                case 30000:
                    timeoutString = "30 " + context.getString(R.string.secs);
                    break;
                case 60000:
                    timeoutString = "1 " + context.getString(R.string.mins);
                    break;
                case 120000:
                    timeoutString = "2 " + context.getString(R.string.mins);
                    break;
                case 300000:
                    timeoutString = "5 " + context.getString(R.string.mins);
                    break;
                case 600000:
                    timeoutString = "10 " + context.getString(R.string.mins);
                    break;
                case 1800000:
                    timeoutString = "30 " + context.getString(R.string.mins);
                    break;
                default:
                    timeoutString = "15 " + context.getString(R.string.secs);
                    break;
            }
        }
        return timeoutString;
    }

    /**
     * Open Location (GPS) setting screen, it leads the user to change GPS ON or OFF state
     */
    public static void openLocationSettings(Context context, boolean isOn) {
        // NEW_TASK lets the screen start from a non-activity context. An exception from
        // startActivity is printed and ignored.
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads false if querying the global auto-sync setting throws.
     */
    public static boolean isAutoSyncEnabled() {
        boolean ok=false;
        try {
           ok=ContentResolver.getMasterSyncAutomatically();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    public static boolean isAutoRotationEnabled(Context context) {
        // A missing setting reads as 0, so rotation counts as off.
        return (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    /**
     * Set Screen Brightness of Phone
     *
     * @param brightness   is Integer from 0 - 255
     */
    public static void setScreenBrightness(Context context, int brightness) {
        // Values outside 0–255 change nothing. Automatic brightness is switched to manual before
        // the level is written. If the first write throws, the level is not written and the
        // exception is only printed.
        if (brightness >= 0 && brightness <= 255) {
            try {
                ContentResolver resolver = context.getContentResolver();
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1 or 0 to the accelerometer-rotation setting. There is no catch, so any exception
     * reaches the caller.
     */
    public static void setAutoRotation(Context context, boolean enabled) {
        ContentResolver resolver = context.getContentResolver();
        if (enabled) {
            Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        } else {
            Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
        }

    }

    /**
     * Check is Ringer in Normal mode
     */
    public static boolean isRingerNormal(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        // Both silent and vibrate give false.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            return true;
        }
        return false;
    }

    /**
     * A failure while switching Wi-Fi is printed and leaves the state as it was.
     */
    public static void setWifiEnabled(@NonNull Context context, boolean isEnabled) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(isEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAirplaneModeOn(Context context) {
        // A missing value defaults to −1, which counts as off.
        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, -1) == 1;
    }

    public static void openAirplaneModeSettings(Context context) {
        // Below API 17 this opens the airplane-mode screen and logs a missing activity. From API
        // 17 on it opens the wireless settings screen with no catch, so ActivityNotFoundException
        // would reach the caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("exception", "" + e);
            }
        } else {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Set Vibrate mode of Ringer
     *
     * @param vibrate To set vibrate to true and to set normal ringtone to false
     */
    public static void setVibrateMode(Context context, boolean vibrate) {
        // Any failure, including a missing audio service, is printed, and no mode change happens.
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (vibrate) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            } else {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the mobile-data state by calling getMobileDataEnabled on the ConnectivityManager
     * through reflection. Any failure, such as a missing method, denied access or a null result
     * during unboxing, leaves the answer false.
     */
    public static boolean isMobileDataEnabled(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Method method = null;
        boolean enabled = false;
        try {
            // getDeclaredMethod looks only at the runtime class itself, not its superclasses. If
            // that class doesn't declare the method, the call ends in the catch and the answer is
            // false.
            method = Class.forName(cm.getClass().getName())
                    .getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable

            enabled = (Boolean) method.invoke(cm);   // get the setting for "mobile data"
        } catch (Exception e) {
        }
        return enabled;
    }

    /**
     * Opens the Settings app's data-usage activity by explicit component name. There is no catch,
     * so a device without that component throws ActivityNotFoundException to the caller.
     */
    public static void openDataUsageSettings(Context context){
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
        context.startActivity(intent);
    }

    /**
     * Any failure reads as Wi-Fi off.
     */
    public static boolean isWifiEnabled(@NonNull Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager.isWifiEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Marks 1008 as the current mode in BatteryPrefs, then reapplies the saved Wi-Fi, ringer,
     * auto-sync, brightness and timeout values in the same order as applyMode.
     */
    public static void applySavedMode(Context context) {
        BatteryPrefs pref = BatteryPrefs.getInstance(context);
        pref.setCurrentMode(1008);
        setWifiEnabled(context, pref.isSavedWifiEnabled());
        setVibrateMode(context, pref.isSavedVibrateOn());
        setAutoSyncEnabled(pref.isSavedAutoSyncOn());
        setScreenBrightness(context, pref.getSavedBrightness());
        setScreenTimeout(context, pref.getSavedScreenTimeout());

    }

    public static int getScreenTimeout(@NonNull Context context) {
        // Falls back to 15000 when the setting is missing or reading it throws.
        int result = 15000;
        try {
            result = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Get Screen Brightness of Phone
     *
     * @return integer value from 0 - 255
     */
    public static int getScreenBrightness(@NonNull Context context) {
        // Returns 0 when the setting is missing or reading it throws.
        int result = 0;
        try {
            result = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Check is Ringer in Vibrate mode
     */
    public static boolean isVibrateMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        // Only vibrate gives true. Normal mode is logged and, like silent, falls through to false.
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_VIBRATE:
                return true;
            case AudioManager.RINGER_MODE_NORMAL:
                Log.i("MyApp", "Normal mode");
        }
        return false;
    }

    public static String getAppVersionName(Context context) {
        // Returns an empty string if the package info can't be read.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Resolves the default activity for the HOME intent and returns its package. On any failure,
     * including a null resolve result, it returns an empty string.
     */
    public static String getDefaultLauncherPackage(Context context) {
        String name = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            name = resolveInfo.activityInfo.packageName;
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }


}
