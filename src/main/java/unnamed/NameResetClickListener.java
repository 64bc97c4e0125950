/*
 * Debounced click handler, built by NewModeActivityBinding, that forwards a click to
 * NewModeActivity.resetName. The binder is held but not used.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

class NameResetClickListener extends DebouncingOnClickListener {
  final NewModeActivityBinding binder;

  final NewModeActivity activity;

  NameResetClickListener(NewModeActivityBinding binder, NewModeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.resetName();
  }
}
