/*
 * Static helpers; getRealTemp reads the unit setting from BatteryPrefs on every call.
 */
package util;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;

import unnamed.BatteryPrefs;

/**
 * Number helpers: temperatures in the unit the settings choose, absolute values.
 */
public class MathUtil {

    /**
     * A temperature in degrees Celsius, in Fahrenheit when the settings choose it.
     */
    public static double getRealTemp(double celsius) {
        if (BatteryPrefs.getInstance(BatteryApplication.getContext()).isFahrenheit()) {
            // Example: 30 °C gives 30 * 9 / 5 + 32 = 86 °F; double arithmetic keeps any fractions.
            return celsius * 9 / 5 + 32;
        }
        return celsius;
    }

    public static int abs(int value) {
        // For Integer.MIN_VALUE the negation overflows and returns the same negative value.
        return value < 0 ? -value : value;
    }
}
