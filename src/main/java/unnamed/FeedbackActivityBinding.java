/*
 * Attaches the feedback screen's toolbar and text field to its activity and wires the send button
 * to the activity's sendFeedback through a debounced click listener. unbind clears those fields
 * and removes the listener, and can succeed only once.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.FeedbackActivity;

public class FeedbackActivityBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, which holds the activity.
   */
  private View sendFeedbackView;

  public FeedbackActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    // The description names the method that depends on this view, for the error raised if the
    // button is missing.
    view = finder.findRequiredView(source, R.id.btn_send_feedback, "method 'sendFeedback'");
    sendFeedbackView = view;
    view.setOnClickListener(new FeedbackSendClickListener (this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEdtContent = null;

    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;

    this.target = null;
  }
}
