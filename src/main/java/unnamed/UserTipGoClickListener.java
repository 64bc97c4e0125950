/*
 * Sends a click on the tip screen's start button to UserTipActivity.goApp(). The debouncing base
 * class drops repeat clicks that arrive too soon.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.UserTipActivity;

class UserTipGoClickListener extends DebouncingOnClickListener {
  final UserTipActivityBinding binding;

  final UserTipActivity activity;

  UserTipGoClickListener(UserTipActivityBinding binding, UserTipActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.goApp();
  }
}
