/*
 * Static battery helpers: a capacity lookup cached in BatteryPrefs, time per step derived from
 * that capacity, conversions between seconds and hour/minute pairs, hour/minute formatting and
 * plug-state checks. getRemainingTime chains getIntervalForCapacity, which calls
 * getBatteryCapacity, and then splitSeconds.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.jalvator.batterysaver.powerbattery.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class BatteryUtils {
    public static double getBatteryCapacity(Context context) {
        final BatteryPrefs batteryPrefs = BatteryPrefs.getInstance(context);
        double capacity;
        // A stored capacity skips the reflective lookup. Only a successful lookup is stored, so a
        // failed one (result 0) is tried again on the next call.
        if (batteryPrefs.hasBatteryCapacity()) {
            capacity = batteryPrefs.getBatteryCapacity();
        } else {
            Object powerProfile = null;
            try {
                // If construction fails, powerProfile stays null and the invoke below throws. The
                // result is then 0.
                final Class<?> clazz = Class.forName("com.android.internal.os.PowerProfile");
                final Constructor constructor = clazz.getConstructor(Context.class);
                powerProfile = constructor.newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                final Class<?> clazz = Class.forName("com.android.internal.os.PowerProfile");
                final Method method = clazz.getMethod("getAveragePower", String.class);
                // The cast unboxes the returned value, so a null result throws; the catch below
                // turns that into 0.
                capacity = (Double) method.invoke(powerProfile, "battery.capacity");
                batteryPrefs.setBatteryCapacity(capacity);
            } catch (Exception e) {
                e.printStackTrace();
                capacity = 0;
            }
        }
        return capacity;
    }

    public static int toMinuteAngle(double battery) {
        // Takes the first decimal digit and multiplies it by 6. Example: 2.5 gives 25 % 10 = 5, so
        // the angle is 30.
        final double minute = battery * 10 % 10;
        return ((int) minute) * 6;
    }

    public static long getChargeCheckInterval(final boolean screenOff) {
        // One hundredth of 9,000,000 ms or 14,400,000 ms, that is 90,000 ms with the screen off
        // and 144,000 ms otherwise.
        return (screenOff ? 9000000 : 4 * 60 * 60 * 1000) / 100;
    }

    public static String formatHourMinute(Context context, int[] times) {
        final StringBuilder builder = new StringBuilder();
        // Single digits get a leading zero. Example: {3, 5} gives "03" + hour string + "05" +
        // minute string.
        if (times[0] < 10) {
            builder.append("0" + times[0]);
        } else {
            builder.append(String.valueOf(times[0]));
        }
        builder.append(context.getString(R.string.home_digital_time_hour));
        if (times[1] < 10) {
            builder.append("0" + times[1]);
        } else {
            builder.append(String.valueOf(times[1]));
        }
        builder.append(context.getString(R.string.home_digital_time_minute));
        return builder.toString();
    }

    public static boolean isPlugged(Intent intent) {
        final int plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC and USB count. Any other plug value, or a missing extra (-1), gives false.
        return plugType == BatteryManager.BATTERY_PLUGGED_AC || plugType == BatteryManager.BATTERY_PLUGGED_USB;
    }

    public static int[] splitSeconds(int seconds) {
        // Leftover seconds are dropped. Example: 3725 gives hour 1, remain 125, min 2.
        final int hour = seconds / 3600;
        final int remain = seconds - (hour * 3600);
        final int min = remain / 60;
        return new int[]{hour, min};
    }

    public static int[] getRemainingTime(Context context, int left) {
        final long interval = getIntervalForCapacity(context);
        // Example: capacity 3500 gives an interval of 1,296,000. With left 50 and 600 optimized
        // seconds, this is 64,800,000 + 600,000 ms = 65,400 s, which splits to {18, 10}.
        final int seconds = (int) (left * interval + BatteryPrefs.getInstance(context).getOptimizedSeconds() * 1000) / 1000;
        return splitSeconds(seconds);
    }

    public static int toWholeNumber(double battery) {
        // Multiplying and then dividing by 10 leaves the value as it is, so the cast just
        // truncates: 57.8 gives 57.
        return (int) (battery * 10 / 10);
    }

    public static long getIntervalForCapacity(Context context) {
        final double capacity = getBatteryCapacity(context);
        final long interval;
        // Bands: below 3000 gives 936,000, below 4500 gives 1,296,000, and anything else gives
        // 2,160,000. A failed capacity lookup (0) falls in the first band.
        if (capacity < 3000) {
            interval = 93600000L / 100L;
        } else if (capacity < 4500) {
            interval = 129600000L / 100L;
        } else {
            interval = 216000000L / 100L;
        }
        return interval;
    }

    public static boolean isPluggedIn(Context context) {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // A null receiver returns the sticky battery broadcast without registering. If that
            // broadcast is null, getIntExtra throws and the catch reports unplugged.
            Intent batteryStatus = context.registerReceiver(null, ifilter);
            final int plugType = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            return plugType == BatteryManager.BATTERY_PLUGGED_AC || plugType == BatteryManager.BATTERY_PLUGGED_USB;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
