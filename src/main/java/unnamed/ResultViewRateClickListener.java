/*
 * On click, opens this app's own store page, schedules a deferred step and logs
 * USER_RATE_RESULT_PAGE to the analytics and the events logger.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewRateClickListener implements View.OnClickListener {
   final ResultView view;

   public ResultViewRateClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onClick(View v) {
       AppInstallHelper.openStorePage(this.view.getContext(), this.view.getContext().getPackageName());
       // After 700 ms, ResultViewRateRunnable asks the ResultView's boost manager to boost.
       BatteryApplication.postDelayed(new ResultViewRateRunnable(this), 700L);
       ResultView.getAnalytics(this.view).logEvent("USER_RATE_RESULT_PAGE", null);
       ResultView.getEventsLogger(this.view).logEvent("USER_RATE_RESULT_PAGE");
   }
}
