/*
 * Sends a click on the tips row of the settings screen to SettingActivity.tips(). The ButterKnife
 * debouncing parent filters repeated taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;

class TipsClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;

  final SettingActivity activity;

  TipsClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.tips();
  }
}
