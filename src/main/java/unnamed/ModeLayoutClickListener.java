/*
 * Connects the mode entrance to MainActivity.gotoMode; MainActivityBinding builds it with itself
 * and the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Debounced click handler for the mode entrance; each accepted tap calls MainActivity.gotoMode
 * once.
 */
class ModeLayoutClickListener extends DebouncingOnClickListener {
  ModeLayoutClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoMode();
  }

  /**
   * Both references stay reachable until the listener is removed from its view.
   */
  final MainActivityBinding binding;
  final MainActivity activity;
}
