/*
 * On click, opens FeedbackActivity from the ResultView's context, then logs
 * USER_CLICK_FEED_BACK_RESULT_PAGE to the view's analytics and its events logger.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.activity.FeedbackActivity;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class ResultViewFeedbackClickListener implements View.OnClickListener {
   final ResultView view;

   public ResultViewFeedbackClickListener(ResultView resultView) {
       this.view=resultView;
   }

   @Override
   public void onClick(View v) {
       // No NEW_TASK flag is added, so this relies on the view's context being an activity.
       this.view.getContext().startActivity(new Intent(this.view.getContext(), FeedbackActivity.class));
       ResultView.getAnalytics(this.view).logEvent("USER_CLICK_FEED_BACK_RESULT_PAGE", null);
       ResultView.getEventsLogger(this.view).logEvent("USER_CLICK_FEED_BACK_RESULT_PAGE");
   }
}
