/*
 * Binds PolicyActivity's toolbar and webview into its fields through the ButterKnife Finder, with
 * no click handlers; unbind nulls both fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.PolicyActivity;

public class PolicyActivityBinding<T extends PolicyActivity> implements Unbinder {
  public PolicyActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view is not of the requested
    // class.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mWebview = null;

    this.target = null;
  }

  protected T target;

}
