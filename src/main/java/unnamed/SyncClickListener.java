package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Debounced click handler for the auto-sync toggle; each accepted tap calls MainActivity.stateSync
 * once.
 */
class SyncClickListener extends DebouncingOnClickListener {
  SyncClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateSync();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
