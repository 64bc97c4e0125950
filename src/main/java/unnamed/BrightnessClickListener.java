/*
 * Debounced click handler, built by NewModeActivityBinding, that forwards a click to
 * NewModeActivity.changeScreenBrightness. The binder reference is kept but not used when clicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

class BrightnessClickListener extends DebouncingOnClickListener {
  final NewModeActivityBinding binder;

  final NewModeActivity activity;

  BrightnessClickListener(NewModeActivityBinding binder, NewModeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.changeScreenBrightness();
  }
}
