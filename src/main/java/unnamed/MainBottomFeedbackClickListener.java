/*
 * On click, opens FeedbackActivity from the MainBottomView's context, then logs
 * USER_CLICK_FEED_BACK_RESULT_PAGE to the view's analytics and its events logger.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.activity.FeedbackActivity;
import com.jalvator.batterysaver.powerbattery.view.MainBottomView;

public class MainBottomFeedbackClickListener implements View.OnClickListener {
   final MainBottomView view;

   public MainBottomFeedbackClickListener(MainBottomView mainBottomView) {
      this.view = mainBottomView;
   }

   @Override
   public void onClick(View v) {
      // No NEW_TASK flag is added, so this relies on the view's context being an activity.
      this.view.getContext().startActivity(new Intent(this.view.getContext(), FeedbackActivity.class));
      MainBottomView.getAnalytics(this.view).logEvent("USER_CLICK_FEED_BACK_RESULT_PAGE", null);
      MainBottomView.getEventsLogger(this.view).logEvent("USER_CLICK_FEED_BACK_RESULT_PAGE");
   }
}
