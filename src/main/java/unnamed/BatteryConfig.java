/*
 * Holds the latest battery level and temperature in one shared instance, plus a static list of
 * battery listeners. getInstance seeds the instance from the sticky battery broadcast; after that,
 * update replaces the values, and setLevel clamps every level to 0–100.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;

import java.util.ArrayList;

/**
 * The last battery reading (level in percent, temperature in whole degrees Celsius) and the
 * listeners told about battery events. One instance, kept current by the battery broadcasts.
 */
public class BatteryConfig {
    private static BatteryConfig instance;
    /**
     * Static and never cleared here, so a listener stays in the list until a caller removes it.
     */
    private static final ArrayList<BatteryStateListener> listeners = new ArrayList<>();

    private Context appContext;
    private int level;
    private int temperature;

    private BatteryConfig() {
    }

    /**
     * The one instance of the application; it starts from the last battery broadcast, and the
     * battery service's receiver keeps it current.
     */
    public static synchronized BatteryConfig getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new instance is made when the application context differs from the stored one, which
        // drops the old readings.
        if (instance == null || instance.appContext != appContext) {
            instance = new BatteryConfig();
            instance.appContext = appContext;
            // A null receiver registers nothing and just returns the last battery broadcast, or
            // null when none has been sent yet.
            Intent sticky = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                instance.update(sticky);
            }
        }
        return instance;
    }

    public static BatteryConfig getInstance() {
        return getInstance(BatteryApplication.getContext());
    }

    public static ArrayList<BatteryStateListener> getListeners() {
        return listeners;
    }

    /**
     * Takes level and temperature from an ACTION_BATTERY_CHANGED intent.
     */
    void update(Intent intent) {
        int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Level 3 with scale 4 gives 75; the scale check keeps a scale of 0 from dividing by zero.
        setLevel(scale < 1 ? rawLevel : 100 * rawLevel / scale);
        // The broadcast gives tenths of a degree.
        setTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        // 105 becomes 100 and -3 becomes 0.
        this.level = Math.max(0, Math.min(100, level));
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
