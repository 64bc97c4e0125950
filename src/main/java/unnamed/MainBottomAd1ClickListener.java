/*
 * When the first ad of a MainBottomView is clicked, logs USER_AD1_RESULT_PAGE to both the view's
 * analytics, with no parameters, and its events logger.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.jalvator.batterysaver.powerbattery.view.MainBottomView;

public class MainBottomAd1ClickListener extends AdClickAdapter {
   final MainBottomView view;

   public MainBottomAd1ClickListener(MainBottomView mainBottomView) {
       this.view=mainBottomView;
   }

   @Override
   public void onAdClicked(Ad ad) {
       MainBottomView.getAnalytics(this.view).logEvent("USER_AD1_RESULT_PAGE", null);
       MainBottomView.getEventsLogger(this.view).logEvent("USER_AD1_RESULT_PAGE");

   }
}
