/*
 * Relays taps on the home_timeout row to MainActivity.stateTimeout; ButterKnife's
 * DebouncingOnClickListener base drops a tap that arrives while an earlier one is still pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class TimeoutClickListener extends DebouncingOnClickListener {
  TimeoutClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateTimeout();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
