/*
 * Sends taps on the action_setting view to MainActivity.goSetting, with ButterKnife's
 * DebouncingOnClickListener base dropping a tap that lands while an earlier one is pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class SettingClickListener extends DebouncingOnClickListener {
  SettingClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goSetting();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
