/*
 * Connects the screen timeout row of the mode screen to NewModeActivity.changeScreenTimeout.
 * NewModeActivityBinding creates it and removes it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

/**
 * There is one instance for each bound timeout row.
 */
class ModeTimeoutClickListener extends DebouncingOnClickListener {
  final NewModeActivityBinding binder;

  final NewModeActivity activity;

  ModeTimeoutClickListener(NewModeActivityBinding binder, NewModeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Forwards a debounced click on the timeout row to open timeout selection.
   */
  @Override
  public void doClick(View view) {
    activity.changeScreenTimeout();
  }
}
