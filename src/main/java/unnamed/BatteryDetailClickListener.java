/*
 * Sends a click on the settings screen's battery detail view to SettingActivity.batteryDetail().
 * The debouncing base class filters out rapid repeat clicks first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;

class BatteryDetailClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;

  final SettingActivity activity;

  BatteryDetailClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.batteryDetail();
  }
}
