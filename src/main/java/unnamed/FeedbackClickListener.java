/*
 * Sends a click on the feedback row of the settings screen to SettingActivity.feedback(). Repeat
 * clicks are filtered by the debouncing base class before doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;

class FeedbackClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;

  final SettingActivity activity;

  FeedbackClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.feedback();
  }
}
