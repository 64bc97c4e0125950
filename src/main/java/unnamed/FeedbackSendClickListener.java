/*
 * Calls the feedback activity's send method on click; the debouncing base class drops further
 * clicks until it re-enables itself on the next main-thread pass, which limits repeated sends.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvator.batterysaver.powerbattery.activity.FeedbackActivity;

class FeedbackSendClickListener extends DebouncingOnClickListener {
  final FeedbackActivityBinding binding;
  final FeedbackActivity activity;

  FeedbackSendClickListener(FeedbackActivityBinding binding, FeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.sendFeedback();
  }
}
