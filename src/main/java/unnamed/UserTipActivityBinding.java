/*
 * Binds the user tip screen. The toolbar, pager, page indicator and skip layout go into
 * UserTipActivity fields, and the skip and start buttons are also stored on the activity and given
 * debouncing listeners that call skipApp and goApp. unbind nulls those six fields, removes both
 * listeners and clears target, so it may run only once.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.UserTipActivity;
import com.jalvator.batterysaver.powerbattery.tips.FragmentIndicator;

public class UserTipActivityBinding<T extends UserTipActivity> implements Unbinder {
  protected T target;

  /**
   * A second reference to the skip button, kept so unbind can still remove its listener after
   * target.mBtnSkip has been nulled.
   */
  private View skipView;

  private View goAppView;

  public UserTipActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ViewPager.class);
    target.mCirclePageIndicator = finder.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mCirclePageIndicator'", FragmentIndicator.class);
    View view;
    // The description names both the field and the method, because this one lookup serves both.
    view = finder.findRequiredView(source, R.id.skip, "field 'mBtnSkip' and method 'skipApp'");
    target.mBtnSkip = view;
    this.skipView = view;
    view.setOnClickListener(new UserTipSkipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnGoApp' and method 'goApp'");
    target.mBtnGoApp = view;
    this.goAppView = view;
    view.setOnClickListener(new UserTipGoClickListener(this, target));
    // This lookup comes after both listeners are attached; if layout_skip is missing it still
    // throws and the binding fails.
    target.mLayoutSkip = finder.findRequiredView(source, R.id.layout_skip, "field 'mLayoutSkip'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mScroll = null;
    target.mCirclePageIndicator = null;
    target.mBtnSkip = null;
    target.mBtnGoApp = null;
    target.mLayoutSkip = null;

    this.skipView.setOnClickListener(null);
    this.skipView = null;
    this.goAppView.setOnClickListener(null);
    this.goAppView = null;

    this.target = null;
  }
}
