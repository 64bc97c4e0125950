/*
 * Relays taps on the btn_cool_down button to MainActivity.goCoolDown; ButterKnife's
 * DebouncingOnClickListener base drops a tap that arrives while an earlier one is still pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class CoolDownClickListener extends DebouncingOnClickListener {
  CoolDownClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goCoolDown();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
