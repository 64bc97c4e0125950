/*
 * Sends a click on the settings screen's power indicator row to SettingActivity.powerIndicator().
 * The ButterKnife debouncing parent ignores clicks that come too quickly.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;

class PowerIndicatorClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;

  final SettingActivity activity;

  PowerIndicatorClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.powerIndicator();
  }
}
