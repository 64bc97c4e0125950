/*
 * Wires up the settings screen. It fills the SettingActivity's toolbar, four toggle buttons and
 * temperature-unit text, then gives each of ten clickable rows a debouncing listener that calls
 * the matching activity method. Row views live only in this binding's private fields, which unbind
 * needs in order to detach their listeners. unbind nulls the activity fields, removes every
 * listener and drops target, so calling it a second time throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.SettingActivity;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public class SettingActivityBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. The guard at the top of unbind depends
   * on this.
   */
  protected T target;

  /**
   * The activity has no fields for the row views, so they are kept here for unbind to remove their
   * listeners.
   */
  private View chargingSmartLayout;

  private View powerIndicatorLayout;

  private View wifiLayout;

  private View batteryDetailLayout;

  private View tipsView;

  private View whitelistView;

  private View cpuTempUnitView;

  private View feedbackView;

  private View aboutView;

  private View facebookFanView;

  public SettingActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // the wrong type.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToggleBtnSmartCharging = finder.findRequiredViewAsType(source, R.id.bt_charging_smart, "field 'mToggleBtnSmartCharging'", JellyToggleButton.class);
    target.mToggleBtnWifi = finder.findRequiredViewAsType(source, R.id.bt_wifi, "field 'mToggleBtnWifi'", JellyToggleButton.class);
    target.mToggleTempUnit = finder.findRequiredViewAsType(source, R.id.cb_temp_unit, "field 'mToggleTempUnit'", JellyToggleButton.class);
    target.mTogglePowerIndicator = finder.findRequiredViewAsType(source, R.id.cb_power_indicator, "field 'mTogglePowerIndicator'", JellyToggleButton.class);
    target.mTextTempUnit = finder.findRequiredViewAsType(source, R.id.temp_unit, "field 'mTextTempUnit'", TextView.class);
    // One local is reused for all ten rows, and each row follows the same order: look up, store in
    // a field, attach the listener.
    View view;
    // Here the description names the handler method, so a failed lookup reports which click
    // binding broke.
    view = finder.findRequiredView(source, R.id.charging_smart_layout, "method 'settingSmartCharging'");
    this.chargingSmartLayout = view;
    // Each listener keeps target and, on click, calls one method on it; this one calls
    // settingSmartCharging.
    view.setOnClickListener(new SettingSmartChargingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.power_indicator_layout, "method 'powerIndicator'");
    this.powerIndicatorLayout = view;
    view.setOnClickListener(new PowerIndicatorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wifi_layout, "method 'settingWifi'");
    this.wifiLayout = view;
    view.setOnClickListener(new SettingWifiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.battery_detail, "method 'batteryDetail'");
    this.batteryDetailLayout = view;
    view.setOnClickListener(new BatteryDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tips, "method 'tips'");
    this.tipsView = view;
    view.setOnClickListener(new TipsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.whitelist, "method 'whiteList'");
    this.whitelistView = view;
    view.setOnClickListener(new WhiteListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cpu_temp_unit, "method 'settingTemperature'");
    this.cpuTempUnitView = view;
    view.setOnClickListener(new TemperatureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.feedback, "method 'feedback'");
    this.feedbackView = view;
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about, "method 'about'");
    this.aboutView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.facebook_fan, "method 'facebookFanpage'");
    this.facebookFanView = view;
    view.setOnClickListener(new FacebookFanClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mToggleBtnSmartCharging = null;
    target.mToggleBtnWifi = null;
    target.mToggleTempUnit = null;
    target.mTogglePowerIndicator = null;
    target.mTextTempUnit = null;

    // Each listener is detached before the view reference is dropped, so the view no longer holds
    // a listener that points at the activity.
    this.chargingSmartLayout.setOnClickListener(null);
    this.chargingSmartLayout = null;
    this.powerIndicatorLayout.setOnClickListener(null);
    this.powerIndicatorLayout = null;
    this.wifiLayout.setOnClickListener(null);
    this.wifiLayout = null;
    this.batteryDetailLayout.setOnClickListener(null);
    this.batteryDetailLayout = null;
    this.tipsView.setOnClickListener(null);
    this.tipsView = null;
    this.whitelistView.setOnClickListener(null);
    this.whitelistView = null;
    this.cpuTempUnitView.setOnClickListener(null);
    this.cpuTempUnitView = null;
    this.feedbackView.setOnClickListener(null);
    this.feedbackView = null;
    this.aboutView.setOnClickListener(null);
    this.aboutView = null;
    this.facebookFanView.setOnClickListener(null);
    this.facebookFanView = null;

    this.target = null;
  }
}
