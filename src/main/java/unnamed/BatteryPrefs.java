/*
 * Typed getters and setters over one private preferences file, reached through a per-application
 * instance. Each setter writes its own key with apply, so the new value can be read at once while
 * the disk write happens later. Getters return fixed defaults when a key has never been written.
 * Doubles are stored as their raw long bits, because preferences have no double type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and counters, one SharedPreferences file shared by every screen,
 * the service and the receivers.
 */
public class BatteryPrefs {
    private static final String PREFS_NAME = "battery_prefs";
    /**
     * Rebuilt only when the application context changes.
     */
    private static BatteryPrefs instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    private BatteryPrefs(Context context) {
        // Holding the application context rather than an activity keeps the instance from pinning
        // a screen.
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application.
     */
    public static synchronized BatteryPrefs getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new BatteryPrefs(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * One edit per key, so several setters in a row make several separate applies.
     */
    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean isPolicyAgreed() {
        return preferences.getBoolean("policy_agreed", false);
    }

    public void setPolicyAgreed(boolean agreed) {
        putBoolean("policy_agreed", agreed);
    }

    /**
     * Defaults to false, meaning Celsius until the user switches.
     */
    public boolean isFahrenheit() {
        return preferences.getBoolean("temp_fahrenheit", false);
    }

    public void setFahrenheit(boolean fahrenheit) {
        putBoolean("temp_fahrenheit", fahrenheit);
    }

    /**
     * When the time-left counter was last checked, in milliseconds.
     */
    public long getLastCheckTime() {
        return preferences.getLong("last_check_time", 0L);
    }

    public int getCounter() {
        // 0 until setCounter first runs.
        return preferences.getInt("time_counter", 0);
    }

    public void setCounter(int counter) {
        putInt("time_counter", counter);
    }

    /**
     * Set once the rate prompt was shown; the key is the one the optimize screen probes.
     */
    public boolean isRatePrompted() {
        return preferences.getBoolean("app_optimize_rate", false);
    }

    public void setRatePrompted(boolean prompted) {
        putBoolean("app_optimize_rate", prompted);
    }

    /**
     * Whether the rate prompt may be shown; set when an optimization finishes.
     */
    public boolean isShowRate() {
        return preferences.getBoolean("show_rate", false);
    }

    public void setShowRate(boolean showRate) {
        putBoolean("show_rate", showRate);
    }

    public boolean isSmartChargeDismissed() {
        return preferences.getBoolean("smart_charge_dismissed", false);
    }

    public void setSmartChargeDismissed(boolean dismissed) {
        putBoolean("smart_charge_dismissed", dismissed);
    }

    /**
     * Wi-Fi follows the screen: off when it turns off, on when it turns on.
     */
    public boolean isWifiSettingEnabled() {
        return preferences.getBoolean("wifi_with_screen", false);
    }

    public void setWifiSettingEnabled(boolean enabled) {
        putBoolean("wifi_with_screen", enabled);
    }

    /**
     * The ongoing battery notification.
     */
    public boolean isPowerIndicatorEnabled() {
        // Defaults to true, so the notification is on until turned off.
        return preferences.getBoolean("power_indicator", true);
    }

    public void setPowerIndicatorEnabled(boolean enabled) {
        putBoolean("power_indicator", enabled);
    }

    /**
     * The charging screen shown when power is connected.
     */
    public boolean isSmartChargingEnabled() {
        // Also defaults to true.
        return preferences.getBoolean("smart_charging", true);
    }

    public void setSmartChargingEnabled(boolean enabled) {
        putBoolean("smart_charging", enabled);
    }

    /**
     * Degrees the last cool-down took off, -1 when none is recorded.
     */
    public double getDroppedTemperature() {
        // The default bits are those of -1.0, so an unset key reads -1; any stored value comes
        // back bit for bit.
        return Double.longBitsToDouble(preferences.getLong("dropped_temperature", Double.doubleToLongBits(-1)));
    }

    public void setDroppedTemperature(double dropped) {
        putLong("dropped_temperature", Double.doubleToLongBits(dropped));
    }

    public long getLastCoolDownTime() {
        return preferences.getLong("last_cool_down_time", 0L);
    }

    public void setLastCoolDownTime(long time) {
        putLong("last_cool_down_time", time);
    }

    public long getLastOptimizeTime() {
        return preferences.getLong("last_optimize_time", 0L);
    }

    public void setLastOptimizeTime(long time) {
        putLong("last_optimize_time", time);
    }

    /**
     * Seconds of battery time the optimizations gained, added to every time-left figure.
     */
    public int getOptimizedSeconds() {
        // 0 when none is stored, so no time is added.
        return preferences.getInt("optimized_seconds", 0);
    }

    public void setOptimizedSeconds(int seconds) {
        putInt("optimized_seconds", seconds);
    }

    public boolean hasBatteryCapacity() {
        // Needed because getBatteryCapacity returns 0 both when the key is unset and when 0 was
        // stored.
        return preferences.contains("battery_capacity");
    }

    /**
     * The battery's design capacity in mAh.
     */
    public double getBatteryCapacity() {
        // An unset key reads as 0.0.
        return Double.longBitsToDouble(preferences.getLong("battery_capacity", Double.doubleToLongBits(0)));
    }

    public void setBatteryCapacity(double capacity) {
        putLong("battery_capacity", Double.doubleToLongBits(capacity));
    }

    public int getCurrentModeId() {
        // 0 until a mode is chosen.
        return preferences.getInt("current_mode", 0);
    }

    public void setCurrentMode(int modeId) {
        putInt("current_mode", modeId);
    }

    public boolean isSavedWifiEnabled() {
        return preferences.getBoolean("saved_wifi", false);
    }

    public boolean isSavedVibrateOn() {
        return preferences.getBoolean("saved_vibrate", false);
    }

    public boolean isSavedAutoSyncOn() {
        return preferences.getBoolean("saved_auto_sync", false);
    }

    public int getSavedBrightness() {
        return preferences.getInt("saved_brightness", 102);
    }

    public int getSavedScreenTimeout() {
        return preferences.getInt("saved_screen_timeout", 30000);
    }
}
