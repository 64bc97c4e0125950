/*
 * On click, refreshes the ResultView's brightness from the current system setting, then opens a
 * HomeBrightnessDialog at that level. The level chosen there comes back through
 * ResultViewBrightnessCallback.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewBrightnessClickListener implements View.OnClickListener {
   final ResultView view;

   public ResultViewBrightnessClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onClick(View v) {
       // The level is read first, so the dialog opens at the device's present level.
       ResultView.setBrightness(this.view,DeviceSettingsHelper.getScreenBrightness(this.view.getContext()));
       new HomeBrightnessDialog(this.view.getContext(),ResultView.getBrightness(this.view),new ResultViewBrightnessCallback(this)).show(true);
   }
}
