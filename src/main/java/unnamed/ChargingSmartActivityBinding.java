/*
 * Connects the charging screen's fields to views in its layout and later clears them. The
 * constructor looks up each view in source through the Finder by resource id and stores it in a
 * field of the target activity. The text passed with each lookup names that field, so a missing
 * view can be reported by name. unbind nulls every field set here and then drops the target, so it
 * can succeed only once per binding.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.ads.MediaView;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.ChargingSmartActivity;
import com.jalvator.batterysaver.powerbattery.view.BatteryView;
import com.jalvator.batterysaver.powerbattery.view.sm.ShimmerTextView;

/**
 * T lets a subclass of the charging activity reuse these bindings; target stays set from
 * construction until unbind.
 */
public class ChargingSmartActivityBinding<T extends ChargingSmartActivity> implements Unbinder {
  protected T target;

  public ChargingSmartActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks it against the given class, so a
    // layout lacking one of these ids or holding another view type fails during construction
    // rather than later.
    target.mSlideText = finder.findRequiredViewAsType(source, R.id.slide_text, "field 'mSlideText'", ShimmerTextView.class);
    target.batteryView = finder.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
    target.mBatteryProcess = finder.findRequiredViewAsType(source, R.id.text_process, "field 'mBatteryProcess'", TextView.class);
    target.textTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textTimeLeft = finder.findRequiredViewAsType(source, R.id.txt_time_rest, "field 'textTimeLeft'", TextView.class);
    target.textTimeLeftUnit = finder.findRequiredViewAsType(source, R.id.text_chargin_left, "field 'textTimeLeftUnit'", TextView.class);
    target.textDay = finder.findRequiredViewAsType(source, R.id.txt_day, "field 'textDay'", TextView.class);
    target.mFastCharge = finder.findRequiredViewAsType(source, R.id.img_fast_charge, "field 'mFastCharge'", ImageView.class);
    target.mContinuousCharge = finder.findRequiredViewAsType(source, R.id.img_continuous_charge, "field 'mContinuousCharge'", ImageView.class);
    target.mTrickleCharge = finder.findRequiredViewAsType(source, R.id.img_trickle_charge, "field 'mTrickleCharge'", ImageView.class);
    target.mTextFastCharge = finder.findRequiredViewAsType(source, R.id.text_fast_charge, "field 'mTextFastCharge'", TextView.class);
    target.mTextContinuousCharge = finder.findRequiredViewAsType(source, R.id.text_continuous_charge, "field 'mTextContinuousCharge'", TextView.class);
    target.mTextTrickleCharge = finder.findRequiredViewAsType(source, R.id.text_trickle_charge, "field 'mTextTrickleCharge'", TextView.class);
    // The ad layout is kept as a plain View, so only its presence is checked, not its type.
    target.mLayoutAds = finder.findRequiredView(source, R.id.layout_ads, "field 'mLayoutAds'");
    // The fields from here on hold the parts of a Facebook native ad: title, body, icon,
    // call-to-action button, logo, media and the ad-choices container.
    target.mAdsTitle = finder.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mAdsTitle'", TextView.class);
    target.mAdsBody = finder.findRequiredViewAsType(source, R.id.native_ad_body, "field 'mAdsBody'", TextView.class);
    target.mAdsIcon = finder.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mAdsIcon'", ImageView.class);
    target.mAdsButton = finder.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mAdsButton'", Button.class);
    target.mAdsLogo = finder.findRequiredViewAsType(source, R.id.native_ad_logo, "field 'mAdsLogo'", ImageView.class);
    target.mAdsMedia = finder.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mAdsMedia'", MediaView.class);
    target.mAdchoiceContainer = finder.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'mAdchoiceContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws, which keeps the binding from
    // being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlideText = null;
    target.batteryView = null;
    target.mBatteryProcess = null;
    target.textTime = null;
    target.textTimeLeft = null;
    target.textTimeLeftUnit = null;
    target.textDay = null;
    target.mFastCharge = null;
    target.mContinuousCharge = null;
    target.mTrickleCharge = null;
    target.mTextFastCharge = null;
    target.mTextContinuousCharge = null;
    target.mTextTrickleCharge = null;
    target.mLayoutAds = null;
    target.mAdsTitle = null;
    target.mAdsBody = null;
    target.mAdsIcon = null;
    target.mAdsButton = null;
    target.mAdsLogo = null;
    target.mAdsMedia = null;
    target.mAdchoiceContainer = null;

    // Dropping the target last lets the check above detect repeated unbinding and releases the
    // activity reference.
    this.target = null;
  }
}
