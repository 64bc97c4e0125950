/*
 * Connects a DialogGift to its views once its layout exists. The constructor writes the ad
 * container and the root into the dialog's fields, and it routes close taps through
 * GiftCloseClickListener to close(). unbind undoes all of this, so the dialog must not use those
 * two fields after unbind, when they are null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.dialog.DialogGift;

/**
 * Binds the gift dialog's root and ad container and sends the close button's taps to close(). It
 * keeps the button so its click listener can be detached in unbind.
 */
public class DialogGiftBinding<T extends DialogGift> implements Unbinder {
  protected T target;

  private View closeView;

  public DialogGiftBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLayoutContainer = finder.findRequiredViewAsType(source, R.id.layout_ads, "field 'mLayoutContainer'", LinearLayout.class);
    target.rootLayout = finder.findRequiredViewAsType(source, R.id.view_root, "field 'rootLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.imv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new GiftCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here instead of
    // reaching a null closeView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutContainer = null;
    target.rootLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
