/*
 * ButterKnife-style binding for a tip fragment: the constructor fills the target's three view
 * fields from source, and unbind sets them and the target to null.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.tips.UserTipFragment;
import com.jalvator.batterysaver.powerbattery.view.BatteryTextView;

/**
 * Binds the icon, title and text of one tip page. All three are required, and a second unbind
 * throws.
 */
public class UserTipFragmentBinding<T extends UserTipFragment> implements Unbinder {
  /**
   * Null after unbind; the check there relies on this.
   */
  protected T target;

  public UserTipFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view class fails here, during construction, rather than later on
    // use; the string names the field in that error.
    target.mIcon = finder.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTextTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTextTitle'", BatteryTextView.class);
    target.mTextContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mTextContent'", BatteryTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its views while the fragment itself lives on.
    target.mIcon = null;
    target.mTextTitle = null;
    target.mTextContent = null;

    this.target = null;
  }
}
