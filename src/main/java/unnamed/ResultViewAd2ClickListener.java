/*
 * When the second ad of a ResultView is clicked, logs USER_AD2_RESULT_PAGE to the view's
 * analytics, with no parameters, and to its events logger.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewAd2ClickListener extends AdClickAdapter {
   final ResultView view;

   public ResultViewAd2ClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onAdClicked(Ad ad) {
       ResultView.getAnalytics(this.view).logEvent("USER_AD2_RESULT_PAGE", null);
       ResultView.getEventsLogger(this.view).logEvent("USER_AD2_RESULT_PAGE");
   }
}
