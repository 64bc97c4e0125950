/*
 * Relays taps on the apply_screen view to MainActivity.optimize; ButterKnife's
 * DebouncingOnClickListener base drops a tap that arrives while an earlier one is still pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class OptimizeClickListener extends DebouncingOnClickListener {
  OptimizeClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.optimize();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
