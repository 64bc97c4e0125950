package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Debounced click handler for the bluetooth toggle; each accepted tap calls
 * MainActivity.stateBluetooth once.
 */
class BluetoothClickListener extends DebouncingOnClickListener {
  BluetoothClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateBluetooth();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
