// Stand-in for the systempanel library: a small working replacement (running processes, exclusions,
// installed packages, /proc and thermal readings).
package com.github.xxa.systempanel.device;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * CPU readings.
 */
public class Cpu {
    private Cpu() {
    }

    /**
     * The first positive reading of /sys/class/thermal/thermal_zoneN/temp, in degrees Celsius
     * (sysfs gives millidegrees on most devices, whole degrees on a few).
     *
     * @throws IllegalStateException when no zone can be read
     */
    public static double getTemperature() {
        File[] zones = new File("/sys/class/thermal").listFiles();
        if (zones != null) {
            Arrays.sort(zones);
            for (File zone : zones) {
                if (!zone.getName().startsWith("thermal_zone")) {
                    continue;
                }
                try {
                    double value = Double.parseDouble(ProcessState.readFile(new File(zone, "temp")).trim());
                    if (value > 0) {
                        return value > 1000 ? value / 1000 : value;
                    }
                } catch (IOException | NumberFormatException e) {
                    // This zone has no usable reading: try the next one.
                }
            }
        }
        throw new IllegalStateException("No CPU temperature readable");
    }
}
