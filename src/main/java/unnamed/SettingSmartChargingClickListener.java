/*
 * Sends a click on the settings screen's smart charging row to
 * SettingActivity.settingSmartCharging(). The debouncing base class drops rapid repeat clicks
 * before doClick is reached.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;

class SettingSmartChargingClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;

  final SettingActivity activity;

  SettingSmartChargingClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.settingSmartCharging();
  }
}
