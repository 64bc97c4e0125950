/*
 * Sends taps on the home_data row to MainActivity.stateData, with ButterKnife's
 * DebouncingOnClickListener base dropping a tap that lands while an earlier one is pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class DataClickListener extends DebouncingOnClickListener {
  DataClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateData();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
