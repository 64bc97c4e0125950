/*
 * When the second ad of a MainBottomView is clicked, logs USER_AD2_RESULT_PAGE to both the view's
 * analytics, with no parameters, and its events logger.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.jalvator.batterysaver.powerbattery.view.MainBottomView;

public class MainBottomAd2ClickListener extends AdClickAdapter {
   final MainBottomView view;

   public MainBottomAd2ClickListener(MainBottomView mainBottomView) {
       this.view=mainBottomView;
   }

   @Override
   public void onAdClicked(Ad ad) {
       MainBottomView.getAnalytics(this.view).logEvent("USER_AD2_RESULT_PAGE", null);
       MainBottomView.getEventsLogger(this.view).logEvent("USER_AD2_RESULT_PAGE");
   }
}
