/*
 * Looks up the cool-down screen's views by id and stores them in CoolDownActivity fields, and
 * clears those fields again on unbind. The constructor resolves each id in source through the
 * Finder. unbind nulls the same fields and then drops target, so a binding can be unbound only
 * once. The listeners in this package read these fields (mCompleteView, resultView, light1,
 * light2), so they only work between construction and unbind.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.cooler.CoolDownActivity;
import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;
import com.jalvator.batterysaver.powerbattery.view.ResultView;

public class CoolDownActivityBinding<T extends CoolDownActivity> implements Unbinder {
  /**
   * Becomes null at the end of unbind, and the check in unbind relies on that.
   */
  protected T target;

  public CoolDownActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the given class, so the layout and the field type must agree.
    target.resultView = finder.findRequiredViewAsType(source, R.id.optimize_result_content, "field 'resultView'", ResultView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Plain findRequiredView returns an untyped View for fields that need no subclass.
    target.mLayoutScan = finder.findRequiredView(source, R.id.layout_scan, "field 'mLayoutScan'");
    target.mCompleteView = finder.findRequiredViewAsType(source, R.id.scan_progress_complete_mark, "field 'mCompleteView'", CompleteMarkView.class);
    target.light1 = finder.findRequiredView(source, R.id.view_light1, "field 'light1'");
    target.light2 = finder.findRequiredView(source, R.id.view_light2, "field 'light2'");
    target.layoutRoot = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.mTextTempDrop = finder.findRequiredViewAsType(source, R.id.text_temperature_dropping, "field 'mTextTempDrop'", TextView.class);
    target.mScanView = finder.findRequiredView(source, R.id.scan_view, "field 'mScanView'");
    target.mIconSnow = finder.findRequiredViewAsType(source, R.id.icon_snow, "field 'mIconSnow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultView = null;
    target.mToolbar = null;
    target.mLayoutScan = null;
    target.mCompleteView = null;
    target.light1 = null;
    target.light2 = null;
    target.layoutRoot = null;
    target.mTextTempDrop = null;
    target.mScanView = null;
    target.mIconSnow = null;

    this.target = null;
  }
}
