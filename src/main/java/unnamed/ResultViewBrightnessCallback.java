/*
 * Receives the level chosen in the brightness dialog and passes it to ResultView.setBrightness on
 * the view held by the owning click listener.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.view.ResultView;

class ResultViewBrightnessCallback implements HomeBrightnessListener {
   final ResultViewBrightnessClickListener owner;

   ResultViewBrightnessCallback(ResultViewBrightnessClickListener resultViewBrightnessClickListener) {
       this.owner=resultViewBrightnessClickListener;
   }

   @Override
   public void onBrightnessSelected(int brightness) {
       ResultView.setBrightness(this.owner.view,brightness);
   }
}
