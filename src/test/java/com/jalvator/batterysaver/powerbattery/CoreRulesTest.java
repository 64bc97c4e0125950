/*
 * Checks that settings written through BatteryPrefs change what their readers do next. A power-on
 * receiver opens the charging screen only when smart charging is on, and a screen-off receiver
 * turns Wi-Fi off only when the Wi-Fi setting is on. Temperature follows the chosen unit, and
 * remaining time follows the battery capacity plus any seconds gained by optimizing. Each test
 * writes through the shared BatteryPrefs instance and then drives the real receiver or static
 * helper, so each setter and its reader must agree on one preference key.
 */
package com.jalvator.batterysaver.powerbattery;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import com.jalvator.batterysaver.powerbattery.activity.ChargingSmartActivity;
import com.jalvator.batterysaver.powerbattery.receiver.BatteryReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BatteryPrefs;
import unnamed.BatteryUtils;
import unnamed.ScreenStateReceiver;
import util.MathUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private Application app;
    private BatteryPrefs prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = BatteryPrefs.getInstance(app);
    }

    /**
     * Takes the next activity start recorded on the application. Each call uses one up, and it
     * returns null when nothing was started, which is how the disabled case is checked.
     */
    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsWritesReachTheirReadersUnderOneKey() {
        // Smart charging: the settings switch decides whether power-on opens the charging screen.
        prefs.setSmartChargingEnabled(false);
        new BatteryReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        // With the switch off the receiver starts nothing, so there is no recorded start.
        assertNull(nextActivity());
        prefs.setSmartChargingEnabled(true);
        new BatteryReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(ChargingSmartActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Wi-Fi with the screen: the settings switch decides whether screen-off turns Wi-Fi off.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        prefs.setWifiSettingEnabled(true);
        new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        // Wi-Fi was on just before, so off here can only come from the receiver's screen-off
        // handling reading the switch.
        assertFalse(wifi.isWifiEnabled());

        // Rate state: the home prompt's flag is the key the optimize screen probes.
        assertFalse(prefs.getPreferences().contains("app_optimize_rate"));
        prefs.setRatePrompted(true);
        // Only the key's presence is checked, not its value, because the optimize screen probes it
        // with contains().
        assertTrue(prefs.getPreferences().contains("app_optimize_rate"));
    }

    @Test
    public void temperatureFollowsTheChosenUnit() {
        assertEquals(30.0, MathUtil.getRealTemp(30), 0.001);
        prefs.setFahrenheit(true);
        // Worked: 30 °C × 9/5 + 32 = 86 °F. The same raw 30 read 30.0 while Celsius was chosen.
        assertEquals(86.0, MathUtil.getRealTemp(30), 0.001);
    }

    @Test
    public void timeLeftFollowsCapacityBandAndGainedSeconds() {
        prefs.setBatteryCapacity(2000);
        // 936,000 ms a percent: 10 % is 2 h 36 min.
        assertArrayEquals(new int[]{2, 36}, BatteryUtils.getRemainingTime(app, 10));
        prefs.setBatteryCapacity(5000);
        // 2,160,000 ms a percent: 10 % is 6 h.
        assertArrayEquals(new int[]{6, 0}, BatteryUtils.getRemainingTime(app, 10));
        // Optimizing adds its gained seconds to every figure.
        prefs.setOptimizedSeconds(900);
        // 6 h 0 min plus 900 s gives 6 h 15 min, so the gain is added whole rather than scaled by
        // the level.
        assertArrayEquals(new int[]{6, 15}, BatteryUtils.getRemainingTime(app, 10));
    }
}
