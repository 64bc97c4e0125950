/*
 * Connects MainActivity's layout to its fields and click handlers, and later removes those
 * connections. The constructor finds each view by resource id through the ButterKnife Finder. It
 * stores display views in fields on the activity. Each clickable view gets a new listener object,
 * built with this binding and the activity. Each clickable view is also kept in a private field
 * here, so unbind can detach its listener without a second lookup. A binding serves one
 * bind/unbind cycle: unbind nulls all 33 activity fields and all 19 listeners, then nulls the
 * target, so a second call throws IllegalStateException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.MainActivity;
import com.jalvator.batterysaver.powerbattery.view.BatteryTextView;
import com.jalvator.batterysaver.powerbattery.view.bt.ImageButtonAnimation;
import com.jalvator.batterysaver.powerbattery.view.progressbar.BatteryProgressView;

/**
 * T is bounded by MainActivity, so the same binding code serves that activity and any subclass;
 * target holds it from construction until unbind.
 */
public class MainActivityBinding<T extends MainActivity> implements Unbinder {
  /**
   * source must already contain every id used below. Each lookup is a required one, so a missing
   * view, or one of the wrong class, makes the Finder throw and names the field or method in the
   * description string.
   */
  public MainActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the raw View long enough to store it on the
    // activity, record it here and attach its listener.
    View view;
    // Display-only views are found and cast in one findRequiredViewAsType call; they get no
    // listener, so unbind only has to null their activity fields.
    target.batteryView = finder.findRequiredViewAsType(source, R.id.battery_process, "field 'batteryView'", BatteryProgressView.class);
    target.mTextTimeLeftNumber = finder.findRequiredViewAsType(source, R.id.time_life, "field 'mTextTimeLeftNumber'", BatteryTextView.class);
    target.mBatteryLevel = finder.findRequiredViewAsType(source, R.id.battery_level, "field 'mBatteryLevel'", BatteryTextView.class);
    target.mBatteryTemp = finder.findRequiredViewAsType(source, R.id.home_temp_process, "field 'mBatteryTemp'", BatteryTextView.class);
    target.mTextHomeUnit = finder.findRequiredViewAsType(source, R.id.home_unit, "field 'mTextHomeUnit'", BatteryTextView.class);
    target.mBatteryVoltage = finder.findRequiredViewAsType(source, R.id.home_voltage_process, "field 'mBatteryVoltage'", BatteryTextView.class);
    target.mBatteryCapacity = finder.findRequiredViewAsType(source, R.id.home_capacity_batter, "field 'mBatteryCapacity'", BatteryTextView.class);
    target.mTextTimeLeft = finder.findRequiredViewAsType(source, R.id.time_left_title, "field 'mTextTimeLeft'", BatteryTextView.class);
    // apply_screen is stored on the activity as a plain View with no cast, and is also recorded
    // here so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.apply_screen, "field 'optimizeFrame' and method 'optimize'");
    target.optimizeFrame = view;
    optimizeFrameView = view;
    view.setOnClickListener(new OptimizeClickListener(this, target));
    // For the mode, saver and cooler entries the raw view is fetched first so the listener goes on
    // it. castView then checks that it is an ImageButtonAnimation before it is stored on the
    // activity.
    view = finder.findRequiredView(source, R.id.mode_layout, "field 'modeEntranceView' and method 'gotoMode'");
    target.modeEntranceView = finder.castView(view, R.id.mode_layout, "field 'modeEntranceView'", ImageButtonAnimation.class);
    modeLayoutView = view;
    view.setOnClickListener(new ModeLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.saver_layout, "field 'saverEntranceView' and method 'gotoSaver'");
    target.saverEntranceView = finder.castView(view, R.id.saver_layout, "field 'saverEntranceView'", ImageButtonAnimation.class);
    saverLayoutView = view;
    view.setOnClickListener(new SaverClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cooler_layout, "field 'coolerEntranceView' and method 'gotoCooler'");
    target.coolerEntranceView = finder.castView(view, R.id.cooler_layout, "field 'coolerEntranceView'", ImageButtonAnimation.class);
    coolerLayoutView = view;
    view.setOnClickListener(new CoolerClickListener(this, target));
    // The toggle rows are bound as icon/text pairs here as display views only; the tappable home_*
    // containers that take the clicks are bound further down.
    target.mIconWifi = finder.findRequiredViewAsType(source, R.id.icon_wifi, "field 'mIconWifi'", ImageView.class);
    target.mTextWifi = finder.findRequiredViewAsType(source, R.id.home_text_wifi, "field 'mTextWifi'", BatteryTextView.class);
    target.mIconData = finder.findRequiredViewAsType(source, R.id.icon_data, "field 'mIconData'", ImageView.class);
    target.mTextData = finder.findRequiredViewAsType(source, R.id.home_text_data, "field 'mTextData'", BatteryTextView.class);
    target.mIconSync = finder.findRequiredViewAsType(source, R.id.icon_sync, "field 'mIconSync'", ImageView.class);
    target.mTextSync = finder.findRequiredViewAsType(source, R.id.home_text_autosync, "field 'mTextSync'", BatteryTextView.class);
    target.mIconRotation = finder.findRequiredViewAsType(source, R.id.icon_rotation, "field 'mIconRotation'", ImageView.class);
    target.mTextRotation = finder.findRequiredViewAsType(source, R.id.home_text_rotation, "field 'mTextRotation'", BatteryTextView.class);
    target.mIconAirplane = finder.findRequiredViewAsType(source, R.id.icon_airplane, "field 'mIconAirplane'", ImageView.class);
    target.mTextAirplane = finder.findRequiredViewAsType(source, R.id.home_text_airplane, "field 'mTextAirplane'", BatteryTextView.class);
    target.mIconBluetooth = finder.findRequiredViewAsType(source, R.id.icon_bluetooth, "field 'mIconBluetooth'", ImageView.class);
    target.mTextBluetooth = finder.findRequiredViewAsType(source, R.id.home_text_blutooth, "field 'mTextBluetooth'", BatteryTextView.class);
    target.mIconGPS = finder.findRequiredViewAsType(source, R.id.icon_gps, "field 'mIconGPS'", ImageView.class);
    target.mTextGps = finder.findRequiredViewAsType(source, R.id.home_text_gps, "field 'mTextGps'", BatteryTextView.class);
    target.mIconVibration = finder.findRequiredViewAsType(source, R.id.icon_vibrate, "field 'mIconVibration'", ImageView.class);
    target.mTextVibration = finder.findRequiredViewAsType(source, R.id.home_text_vibrate, "field 'mTextVibration'", BatteryTextView.class);
    target.mIconRingtone = finder.findRequiredViewAsType(source, R.id.icon_ringtone, "field 'mIconRingtone'", ImageView.class);
    target.mTextRingtone = finder.findRequiredViewAsType(source, R.id.home_text_ringtone, "field 'mTextRingtone'", BatteryTextView.class);
    target.mTextSubSmart = finder.findRequiredViewAsType(source, R.id.smart_subtitle, "field 'mTextSubSmart'", BatteryTextView.class);
    target.mLayoutSmart = finder.findRequiredViewAsType(source, R.id.layout_smart_charge, "field 'mLayoutSmart'", RelativeLayout.class);
    // action_gift is both an activity field and a click target, so it is stored twice: in
    // target.giftView for the activity and in this.giftView for unbind.
    view = finder.findRequiredView(source, R.id.action_gift, "field 'giftView' and method 'goGift'");
    target.giftView = view;
    giftView = view;
    view.setOnClickListener(new GiftClickListener(this, target));
    // From here on, each view is bound only for its click method and no activity field is set, so
    // the private field is the only reference unbind has for detaching the listener.
    view = finder.findRequiredView(source, R.id.btn_cool_down, "method 'goCoolDown'");
    coolDownView = view;
    view.setOnClickListener(new CoolDownClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_smart, "method 'goEnableSmartCharge'");
    smartChargeView = view;
    view.setOnClickListener(new SmartChargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.action_setting, "method 'goSetting'");
    settingView = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    // Each home_* container routes to one state* method on the activity and is a different view
    // from the icon and text pair bound above.
    view = finder.findRequiredView(source, R.id.home_wifi, "method 'stateWifi'");
    wifiView = view;
    view.setOnClickListener(new WifiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_data, "method 'stateData'");
    dataView = view;
    view.setOnClickListener(new DataClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_autosync, "method 'stateSync'");
    syncView = view;
    view.setOnClickListener(new SyncClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_rotation, "method 'stateRotation'");
    rotationView = view;
    view.setOnClickListener(new RotationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_airplane, "method 'stateAirplane'");
    airplaneView = view;
    view.setOnClickListener(new AirplaneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_bluetooth, "method 'stateBluetooth'");
    bluetoothView = view;
    view.setOnClickListener(new BluetoothClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_gps, "method 'stateGPS'");
    gpsView = view;
    view.setOnClickListener(new GpsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_vibrate, "method 'stateVibration'");
    vibrationView = view;
    view.setOnClickListener(new VibrationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_ringtone, "method 'stateRingtone'");
    ringtoneView = view;
    view.setOnClickListener(new RingtoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_timeout, "method 'stateTimeout'");
    timeoutView = view;
    view.setOnClickListener(new TimeoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_lightness, "method 'stateLightness'");
    lightnessView = view;
    view.setOnClickListener(new LightnessClickListener(this, target));
  }

  /**
   * Works in two passes, activity fields first and then each recorded view's listener. Afterwards
   * the activity holds none of these views, and the views hold no listener that points back to the
   * activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Copying target into a local and checking it makes a repeated unbind fail at once with
    // IllegalStateException, instead of a NullPointerException on the first field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.batteryView = null;
    target.mTextTimeLeftNumber = null;
    target.mBatteryLevel = null;
    target.mBatteryTemp = null;
    target.mTextHomeUnit = null;
    target.mBatteryVoltage = null;
    target.mBatteryCapacity = null;
    target.mTextTimeLeft = null;
    target.optimizeFrame = null;
    target.modeEntranceView = null;
    target.saverEntranceView = null;
    target.coolerEntranceView = null;
    target.mIconWifi = null;
    target.mTextWifi = null;
    target.mIconData = null;
    target.mTextData = null;
    target.mIconSync = null;
    target.mTextSync = null;
    target.mIconRotation = null;
    target.mTextRotation = null;
    target.mIconAirplane = null;
    target.mTextAirplane = null;
    target.mIconBluetooth = null;
    target.mTextBluetooth = null;
    target.mIconGPS = null;
    target.mTextGps = null;
    target.mIconVibration = null;
    target.mTextVibration = null;
    target.mIconRingtone = null;
    target.mTextRingtone = null;
    target.mTextSubSmart = null;
    target.mLayoutSmart = null;
    target.giftView = null;

    // Passing null drops the listener, which holds both this binding and the activity; nulling the
    // private field then releases the view itself.
    optimizeFrameView.setOnClickListener(null);
    optimizeFrameView = null;
    modeLayoutView.setOnClickListener(null);
    modeLayoutView = null;
    saverLayoutView.setOnClickListener(null);
    saverLayoutView = null;
    coolerLayoutView.setOnClickListener(null);
    coolerLayoutView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    coolDownView.setOnClickListener(null);
    coolDownView = null;
    smartChargeView.setOnClickListener(null);
    smartChargeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    wifiView.setOnClickListener(null);
    wifiView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    syncView.setOnClickListener(null);
    syncView = null;
    rotationView.setOnClickListener(null);
    rotationView = null;
    airplaneView.setOnClickListener(null);
    airplaneView = null;
    bluetoothView.setOnClickListener(null);
    bluetoothView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    vibrationView.setOnClickListener(null);
    vibrationView = null;
    ringtoneView.setOnClickListener(null);
    ringtoneView = null;
    timeoutView.setOnClickListener(null);
    timeoutView = null;
    lightnessView.setOnClickListener(null);
    lightnessView = null;

    // Nulling target last marks the binding as cleared, which the null check at the start of
    // unbind relies on.
    this.target = null;
  }

  /**
   * Views that were given a listener in the constructor; each is non-null from construction until
   * unbind, since the required lookups throw rather than return null.
   */
  private View optimizeFrameView;
  private View modeLayoutView;
  private View saverLayoutView;
  private View coolerLayoutView;
  private View giftView;
  private View coolDownView;
  private View smartChargeView;
  private View settingView;
  private View wifiView;
  private View dataView;
  private View syncView;
  private View rotationView;
  private View airplaneView;
  private View bluetoothView;
  private View gpsView;
  private View vibrationView;
  private View ringtoneView;
  private View timeoutView;
  private View lightnessView;

  /**
   * The bound activity; it is null once unbind has run, which is how unbind detects a repeated
   * call.
   */
  protected T target;

}
