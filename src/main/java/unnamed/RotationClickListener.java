package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

/**
 * Debounced click handler for the rotation toggle; each accepted tap calls MainActivity.stateRotation
 * once.
 */
class RotationClickListener extends DebouncingOnClickListener {
  RotationClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateRotation();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
