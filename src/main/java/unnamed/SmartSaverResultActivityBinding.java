/*
 * Binds the result screen's result layout and toolbar into a SmartSaverResultActivity, and unbind
 * sets both back to null. A second unbind throws because target is already null.
 * ResultLayoutRunnable reads mResultLayout, so it has to run while the binding is active.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.SmartSaverResultActivity;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class SmartSaverResultActivityBinding<T extends SmartSaverResultActivity> implements Unbinder {
  protected T target;

  public SmartSaverResultActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mResultLayout = finder.findRequiredViewAsType(source, R.id.result_view, "field 'mResultLayout'", ResultView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResultLayout = null;
    target.mToolbar = null;

    this.target = null;
  }
}
