/*
 * Sends taps on the cooler_layout entry to MainActivity.gotoCooler, with ButterKnife's
 * DebouncingOnClickListener base dropping a tap that lands while an earlier one is pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class CoolerClickListener extends DebouncingOnClickListener {
  CoolerClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoCooler();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
