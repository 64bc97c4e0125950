/*
 * Click listener that a SettingActivityBinding creates for the Wi-Fi row, holding the binding and
 * the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;

/**
 * Wi-Fi row click. Repeats are dropped by the debouncing base before settingWifi runs.
 */
class SettingWifiClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;

  final SettingActivity activity;

  SettingWifiClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called by the debouncing base in place of onClick; the clicked view is ignored.
   */
  @Override
  public void doClick(View view) {
    this.activity.settingWifi();
  }
}
