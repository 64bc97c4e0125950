/*
 * On click, opens the developer page through AppInstallHelper and logs USER_DEVELOPER_RESULT_PAGE
 * to the ResultView's analytics, with no parameters, and to its events logger.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewDeveloperClickListener implements View.OnClickListener {
   final ResultView view;

   public ResultViewDeveloperClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onClick(View v) {
       AppInstallHelper.openDeveloperPage(this.view.getContext());
       ResultView.getAnalytics(this.view).logEvent("USER_DEVELOPER_RESULT_PAGE", null);
       ResultView.getEventsLogger(this.view).logEvent("USER_DEVELOPER_RESULT_PAGE");
   }
}
