/*
 * Sends taps on the home_gps row to MainActivity.stateGPS, with ButterKnife's
 * DebouncingOnClickListener base dropping a tap that lands while an earlier one is pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class GpsClickListener extends DebouncingOnClickListener {
  GpsClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateGPS();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
