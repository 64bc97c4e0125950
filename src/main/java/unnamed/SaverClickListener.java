/*
 * Sends taps on the saver_layout entry to MainActivity.gotoSaver, with ButterKnife's
 * DebouncingOnClickListener base dropping a tap that lands while an earlier one is pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

class SaverClickListener extends DebouncingOnClickListener {
  SaverClickListener(MainActivityBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoSaver();
  }

  final MainActivityBinding binding;
  final MainActivity activity;
}
