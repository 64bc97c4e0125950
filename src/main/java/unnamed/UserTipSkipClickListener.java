/*
 * Sends a click on the tip screen's skip button to UserTipActivity.skipApp(). The ButterKnife
 * debouncing parent ignores rapid duplicate clicks before doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.UserTipActivity;

class UserTipSkipClickListener extends DebouncingOnClickListener {
  final UserTipActivityBinding binding;

  final UserTipActivity activity;

  UserTipSkipClickListener(UserTipActivityBinding binding, UserTipActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.skipApp();
  }
}
