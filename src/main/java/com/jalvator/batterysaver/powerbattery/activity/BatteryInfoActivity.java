/*
 * Reads the battery broadcast into the detail views. The receiver is registered in onResume and
 * removed in onPause, so updates arrive only while the screen is in front. Each broadcast runs
 * showBatteryInfo. That method turns the raw extras into text, with the label helper for the coded
 * values and setText for each view.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.BatteryPrefs;
import unnamed.BatteryUtils;

import util.MathUtil;

/**
 * Battery details: every value of the battery broadcast, with the temperature in the unit chosen
 * in settings and the capacity from BatteryUtils. The sticky broadcast fills the screen as soon as
 * the receiver is registered, and later changes refresh it while the screen is shown.
 */
public class BatteryInfoActivity extends BaseActivity {

    /**
     * A field, so the same instance is passed to both registerReceiver and unregisterReceiver.
     * Unregistering a different instance would throw.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBatteryInfo(intent);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar((Toolbar) findViewById(R.id.toolbar), R.string.battery_info_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and not in onCreate means each return to the screen gets the sticky
        // broadcast again and refreshes every value.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver is never left registered after the
        // screen is left.
        unregisterReceiver(batteryReceiver);
    }

    /**
     * Voltage arrives in millivolts and temperature in tenths of a degree Celsius. Status, health
     * and plug are codes from BatteryManager, shown through the label arrays indexed by code.
     */
    private void showBatteryInfo(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The percentage is level scaled to 100, for example level 45 with scale 50 gives 90%. A
        // scale below 1 would divide by zero, so the raw level is shown instead.
        setText(R.id.info_level, (scale < 1 ? level : 100 * level / scale) + "%");
        setText(R.id.info_status, label(R.array.battery_status_labels,
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)));
        setText(R.id.info_health, label(R.array.battery_health_labels,
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)));
        setText(R.id.info_plug, label(R.array.battery_plug_labels,
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)));
        // For example, 4123 mV becomes "4.12" followed by the voltage unit string.
        setText(R.id.info_voltage, String.format("%.2f", intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0)
                + getString(R.string.home_voltage_value));
        // For example, 315 becomes 31.5 before MathUtil.getRealTemp. The result is shown with one
        // decimal and the unit label chosen by the Fahrenheit setting.
        double temperature = MathUtil.getRealTemp(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
        setText(R.id.info_temperature, String.format("%.1f", temperature)
                + getString(BatteryPrefs.getInstance(this).isFahrenheit() ? R.string.fahrenheit : R.string.celsius));
        setText(R.id.info_technology, intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        // The cast drops the fraction, so 3000.7 shows as 3000.
        setText(R.id.info_capacity, (int) BatteryUtils.getBatteryCapacity(this) + getString(R.string.home_capacity_value));
    }

    /**
     * Entry 0 of each array is the "unknown" label, used for any code outside the array.
     */
    private String label(int arrayId, int code) {
        String[] labels = getResources().getStringArray(arrayId);
        // For example, with six labels a code of 2 gives labels[2]. Codes 0, 6, 7 or any negative
        // code all fall back to labels[0], so an unexpected code can't index past the array.
        return labels[code > 0 && code < labels.length ? code : 0];
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
