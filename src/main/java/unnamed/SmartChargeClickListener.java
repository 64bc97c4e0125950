/*
 * Relays taps on the btn_smart button to MainActivity.goEnableSmartCharge; ButterKnife's
 * DebouncingOnClickListener base drops a tap that arrives while an earlier one is still pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class SmartChargeClickListener extends DebouncingOnClickListener {
  SmartChargeClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goEnableSmartCharge();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
