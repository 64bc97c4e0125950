/*
 * Relays taps on the home_lightness row to MainActivity.stateLightness; ButterKnife's
 * DebouncingOnClickListener base drops a tap that arrives while an earlier one is still pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class LightnessClickListener extends DebouncingOnClickListener {
  LightnessClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stateLightness();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
