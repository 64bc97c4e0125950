package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Debounced click handler for the wifi toggle; each accepted tap calls MainActivity.stateWifi once.
 */
class WifiClickListener extends DebouncingOnClickListener {
  WifiClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateWifi();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
