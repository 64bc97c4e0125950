/*
 * Shows a charging screen with battery state, an estimated time, three charge-mode indicators and
 * a native ad. onCreate binds the views, then init starts a shimmer on the slide text, a
 * long-running one-second countdown timer and the ad load. A battery receiver is registered in
 * onResume for battery-changed, power-connected and power-disconnected broadcasts, and is removed
 * in onPause. Public static accessors let other classes read and write the stored text fields and
 * call the private time and mode updaters; the timer and the receiver are both built with this
 * activity.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.BatteryView;
import com.jalvator.batterysaver.powerbattery.view.sm.ShimmerTextView;

import unnamed.AdsLogoClickListener;
import unnamed.BatteryChangedReceiver;
import unnamed.BatteryPrefs;
import unnamed.BatteryUtils;
import unnamed.ChargingCountDownTimer;
import unnamed.ShimmerAnimator;

public class ChargingSmartActivity extends BaseSlidingActivity implements AdListener {
    /**
     * The single running alpha pulse on a charge-mode icon, or null when none runs; animateIcon
     * ends the old one before it makes a new one.
     */
    ObjectAnimator pulseAnimator;
    @BindView(R.id.batteryView)
    public BatteryView batteryView;
    @BindView(R.id.ad_choices_container)
    public LinearLayout mAdchoiceContainer;
    @BindView(R.id.native_ad_body)
    public TextView mAdsBody;
    @BindView(R.id.native_ad_call_to_action)
    public Button mAdsButton;
    @BindView(R.id.native_ad_icon)
    public ImageView mAdsIcon;
    @BindView(R.id.native_ad_logo)
    public ImageView mAdsLogo;
    @BindView(R.id.native_ad_media)
    public MediaView mAdsMedia;
    @BindView(R.id.native_ad_title)
    public TextView mAdsTitle;
    @BindView(R.id.text_process)
    public TextView mBatteryProcess;
    @BindView(R.id.img_continuous_charge)
    public ImageView mContinuousCharge;
    @BindView(R.id.img_fast_charge)
    public ImageView mFastCharge;
    @BindView(R.id.layout_ads)
    public View mLayoutAds;
    @BindView(R.id.slide_text)
    public ShimmerTextView mSlideText;
    @BindView(R.id.text_continuous_charge)
    public TextView mTextContinuousCharge;
    @BindView(R.id.text_fast_charge)
    public TextView mTextFastCharge;
    @BindView(R.id.text_trickle_charge)
    public TextView mTextTrickleCharge;
    @BindView(R.id.img_trickle_charge)
    public ImageView mTrickleCharge;
    @BindView(R.id.txt_day)
    public TextView textDay;
    @BindView(R.id.text_time)
    public TextView textTime;
    @BindView(R.id.txt_time_rest)
    public TextView textTimeLeft;
    @BindView(R.id.text_chargin_left)
    public TextView textTimeLeftUnit;
    /**
     * These strings are read and written only through the public static accessors below.
     */
    private String dayText;
    private String hourText;
    private String minuteText;
    private String statusText;
    private String unitText;
    /**
     * Kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private NativeAd nativeAd;
    private Point screenSize;
    private BatteryPrefs batteryPrefs;
    /**
     * Built with this activity; it is registered only between onResume and onPause.
     */
    private BroadcastReceiver batteryReceiver = new BatteryChangedReceiver(this);

    /**
     * Static accessors let classes outside this one reach the private text fields.
     */
    public static String getDayText(ChargingSmartActivity chargingSmartActivity) {
        return chargingSmartActivity.dayText;
    }

    public static String getStatusText(ChargingSmartActivity chargingSmartActivity) {
        return chargingSmartActivity.statusText;
    }

    public static String getHourText(ChargingSmartActivity chargingSmartActivity) {
        return chargingSmartActivity.hourText;
    }

    public static String getMinuteText(ChargingSmartActivity chargingSmartActivity) {
        return chargingSmartActivity.minuteText;
    }

    public static String getUnitText(ChargingSmartActivity chargingSmartActivity) {
        return chargingSmartActivity.unitText;
    }

    /**
     * Each setter returns the value it stored, so a call can be used inline in an expression.
     */
    public static String setDayText(ChargingSmartActivity chargingSmartActivity, String str) {
        chargingSmartActivity.dayText = str;
        return str;
    }

    public static String setStatusText(ChargingSmartActivity chargingSmartActivity, String str) {
        chargingSmartActivity.statusText = str;
        return str;
    }

    public static String setHourText(ChargingSmartActivity chargingSmartActivity, String str) {
        chargingSmartActivity.hourText = str;
        return str;
    }

    public static String setMinuteText(ChargingSmartActivity chargingSmartActivity, String str) {
        chargingSmartActivity.minuteText = str;
        return str;
    }

    public static String setUnitText(ChargingSmartActivity chargingSmartActivity, String str) {
        chargingSmartActivity.unitText = str;
        return str;
    }

    /**
     * These forward to the private methods of the same purpose.
     */
    public static void animateIcon(ChargingSmartActivity chargingSmartActivity, View view) {
        chargingSmartActivity.animateIcon(view);
    }

    public static void updateTime(ChargingSmartActivity chargingSmartActivity, int percentLeft) {
        chargingSmartActivity.updateTimeLeft(percentLeft);
    }

    public static void updateChargeModeViews(ChargingSmartActivity chargingSmartActivity, View view) {
        chargingSmartActivity.updateChargeModeViews(view);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound slide text; it also sets
     * batteryPrefs, which updateTimeLeft needs.
     */
    private void init() {
        this.batteryPrefs = BatteryPrefs.getInstance(this);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        this.screenSize = new Point();
        defaultDisplay.getSize(this.screenSize);
        new ShimmerAnimator().start(this.mSlideText);
        startCountdown();
        loadAd();
    }

    private void updateTimeLeft(int percentLeft) {
        // Reset the stored count when the last update is older than five minutes
        if (System.currentTimeMillis() - this.batteryPrefs.getLastCheckTime() > 300000) {
            this.batteryPrefs.setCounter(0);
        }
        // Index 0 holds hours and index 1 minutes, given the unit strings appended after each.
        int[] hourMinute = BatteryUtils.getRemainingTime(this, percentLeft);
        StringBuilder builder = new StringBuilder();
        // Values below 10 get a leading zero: {3, 7} becomes "03", the hour string, "07", the
        // minute string; values of 10 or more are appended unchanged.
        if (hourMinute[0] < 10) {
            builder.append("0" + hourMinute[0]);
        } else {
            builder.append(hourMinute[0]);
        }
        builder.append(getString(R.string.home_digital_time_hour));
        if (hourMinute[1] < 10) {
            builder.append("0" + hourMinute[1]);
        } else {
            builder.append(hourMinute[1]);
        }
        builder.append(getString(R.string.home_digital_time_minute));
        this.textTimeLeft.setText(builder.toString());
    }

    private void animateIcon(View pulseTarget) {
        // A null target means no mode is active, so any pulse stops and all three icons are
        // dimmed.
        if (pulseTarget == null) {
            if (this.pulseAnimator != null) {
                this.pulseAnimator.end();
                this.pulseAnimator = null;
            }
            this.mFastCharge.setAlpha(0.5f);
            this.mContinuousCharge.setAlpha(0.5f);
            this.mTrickleCharge.setAlpha(0.5f);
            return;
        }
        // The old pulse is ended first so that at most one animator changes an icon's alpha.
        if (this.pulseAnimator != null) {
            this.pulseAnimator.end();
            this.pulseAnimator = null;
        }
        // Fades between 0.3 and 1.0 over 500 ms each way and reverses forever, so one full cycle
        // takes one second.
        this.pulseAnimator = ObjectAnimator.ofFloat(pulseTarget, "alpha", 0.3f, 1.0f);
        this.pulseAnimator.setDuration(500);
        this.pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.pulseAnimator.start();
        // If the target is one of the three icons, the running animator sets its alpha again on
        // the next frame, so only the other two stay at 0.5.
        this.mFastCharge.setAlpha(0.5f);
        this.mContinuousCharge.setAlpha(0.5f);
        this.mTrickleCharge.setAlpha(0.5f);
    }

    private void startCountdown() {
        // Ticks every 1000 ms over 1,000,000,000 ms, about 11.6 days, so it keeps ticking for as
        // long as the screen is likely open.
        this.countDownTimer = new ChargingCountDownTimer(this, 1000000000, 1000);
        this.countDownTimer.start();
    }

    private void updateChargeModeViews(View pulseTarget) {
        if (pulseTarget == null) {
            this.mTextFastCharge.setAlpha(0.5f);
            this.mTextContinuousCharge.setAlpha(0.5f);
            this.mTextTrickleCharge.setAlpha(0.5f);
            return;
        }
        // All labels are dimmed before the target is raised to 1.0, so the target ends up bright
        // even when it is one of the three.
        this.mTextFastCharge.setAlpha(0.5f);
        this.mTextContinuousCharge.setAlpha(0.5f);
        this.mTextTrickleCharge.setAlpha(0.5f);
        pulseTarget.setAlpha(1.0f);
    }

    private void loadAd() {
        this.nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        // The listener is set before loading, so the load's callbacks reach this activity.
        this.nativeAd.setAdListener(this);
        this.nativeAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // INVISIBLE keeps the ad block's space in the layout, so the rest of the screen does not
        // move.
        this.mLayoutAds.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad object are ignored.
        if (this.nativeAd == ad) {
            this.mLayoutAds.setVisibility(View.VISIBLE);
            this.mAdsTitle.setText(this.nativeAd.getAdTitle());
            this.mAdsBody.setText(this.nativeAd.getAdBody());
            this.mAdsButton.setText(this.nativeAd.getAdCallToAction());
            this.mAdsMedia.setNativeAd(this.nativeAd);
            NativeAd.downloadAndDisplayImage(this.nativeAd.getAdIcon(), this.mAdsIcon);
            // Registers the whole ad block for the ad's click handling.
            this.nativeAd.registerViewForInteraction(this.mLayoutAds);
            this.mAdsLogo.setOnClickListener(new AdsLogoClickListener(this));
            this.mAdchoiceContainer.addView(new AdChoicesView(this, this.nativeAd, true));
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // The same event name is logged to both analytics services.
        FirebaseAnalytics.getInstance(this).logEvent("USER_CLICK_ADS_CHARGING", null);
        AppEventsLogger.newLogger(this).logEvent("USER_CLICK_ADS_CHARGING");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charging);
        // Binding must come before init, which reads the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Battery-changed is a sticky broadcast, so registering delivers the current battery state
        // at once.
        IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(this.batteryReceiver, batteryIntentFilter);
        try {
            // The label reads "charging time" while plugged in and "time left" otherwise; if this
            // throws, the trace is printed and the label stays as it was.
            this.textTimeLeftUnit.setText(BatteryUtils.isPluggedIn(this) ? getString(R.string.charging_time) + ":" : getString(R.string.time_left) + ":");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so the receiver is never left registered while the
        // screen is paused.
        unregisterReceiver(this.batteryReceiver);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from running on after the activity is gone.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // The icon pulse repeats without end, so it is ended with the screen.
        if (this.pulseAnimator != null) {
            this.pulseAnimator.end();
        }
        super.onDestroy();
    }
}
