/*
 * Connects the Wi-Fi row of the mode screen to NewModeActivity.wifiStatus. NewModeActivityBinding
 * creates it and removes it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

/**
 * There is one instance for each bound Wi-Fi row.
 */
class ModeWifiClickListener extends DebouncingOnClickListener {
  final NewModeActivityBinding binder;

  final NewModeActivity activity;

  ModeWifiClickListener(NewModeActivityBinding binder, NewModeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Forwards a debounced click on the Wi-Fi row to the activity's toggle.
   */
  @Override
  public void doClick(View view) {
    activity.wifiStatus();
  }
}
