/*
 * Wires a NewModeActivity to its layout. The constructor assigns seven view fields and attaches
 * seven click listeners, one for each row or button; each listener is its own class, built with
 * this binding and the activity. unbind reverses both halves and then clears target, so a binding
 * can be unbound only once. The activity must create the binding after its layout exists, and it
 * must not use the bound fields after unbind, when they are all null.
 */
package unnamed;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

/**
 * Binds the activity's views and click handlers by id, and reverses this in unbind(). The click
 * views are kept here so their listeners can be cleared later.
 */
public class NewModeActivityBinding<T extends NewModeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that is already cleared.
   */
  protected T target;

  private View nameResetView;

  private View vibrateLayout;

  private View screenLayout;

  private View screenTimeoutLayout;

  private View wifiLayout;

  private View syncLayout;

  /**
   * Like the six row views above, this is kept only so unbind can reach the view that has a
   * listener.
   */
  private View saveButton;

  public NewModeActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each click view in turn; the field it is copied into is what unbind later
    // detaches.
    View view;
    // Each required lookup throws if its id is missing, so the layout must contain every id below.
    // The quoted text names the field in that error.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.nameEdit = finder.findRequiredViewAsType(source, R.id.nameedit, "field 'nameEdit'", EditText.class);
    target.textScreenValue = finder.findRequiredViewAsType(source, R.id.screen_value, "field 'textScreenValue'", TextView.class);
    target.textScreenTimeoutValue = finder.findRequiredViewAsType(source, R.id.screen_timeout_value, "field 'textScreenTimeoutValue'", TextView.class);
    // The three toggle fields are checkboxes, but their clicks are taken on the surrounding row
    // layouts bound below.
    target.mCBVibrate = finder.findRequiredViewAsType(source, R.id.cb_vibrate, "field 'mCBVibrate'", AppCompatCheckBox.class);
    target.mCBWifi = finder.findRequiredViewAsType(source, R.id.cb_wifi, "field 'mCBWifi'", AppCompatCheckBox.class);
    target.mCBSync = finder.findRequiredViewAsType(source, R.id.cb_sync, "field 'mCBSync'", AppCompatCheckBox.class);
    // Each click view gets a debouncing listener that forwards to the activity method named in the
    // quoted text.
    view = finder.findRequiredView(source, R.id.name_reset, "method 'resetName'");
    // If a later lookup throws, the fields and listeners set before it stay in place.
    nameResetView = view;
    view.setOnClickListener(new NameResetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.vibrate_layout, "method 'vibrateStatus'");
    vibrateLayout = view;
    view.setOnClickListener(new VibrateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.screen_layout, "method 'changeScreenBrightness'");
    screenLayout = view;
    view.setOnClickListener(new BrightnessClickListener(this, target));
    view = finder.findRequiredView(source, R.id.screen_timeout_layout, "method 'changeScreenTimeout'");
    screenTimeoutLayout = view;
    view.setOnClickListener(new ModeTimeoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wifi_layout, "method 'wifiStatus'");
    wifiLayout = view;
    view.setOnClickListener(new ModeWifiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sync_layout, "method 'syncStatus'");
    syncLayout = view;
    view.setOnClickListener(new ModeSyncClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveMode'");
    saveButton = view;
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Read into a local, so the check and all the clearing use the same reference.
    T target = this.target;
    // target is nulled at the end of unbind(), so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so they hold no views after unbind.
    target.mToolbar = null;
    target.nameEdit = null;
    target.textScreenValue = null;
    target.textScreenTimeoutValue = null;
    target.mCBVibrate = null;
    target.mCBWifi = null;
    target.mCBSync = null;

    // Removing each listener drops that listener's reference to the activity.
    nameResetView.setOnClickListener(null);
    nameResetView = null;
    vibrateLayout.setOnClickListener(null);
    vibrateLayout = null;
    screenLayout.setOnClickListener(null);
    screenLayout = null;
    screenTimeoutLayout.setOnClickListener(null);
    screenTimeoutLayout = null;
    wifiLayout.setOnClickListener(null);
    wifiLayout = null;
    syncLayout.setOnClickListener(null);
    syncLayout = null;
    saveButton.setOnClickListener(null);
    saveButton = null;

    // Cleared last, after every listener is detached, so the binding keeps no reference to the
    // activity.
    this.target = null;
  }
}
