/*
 * Result panel that inflates optimize_result and exposes setters for its header text, header icon
 * and notice. onFinishInflate creates BoostManager and BatteryPrefs, looks up the header and list
 * views, wires seven action buttons, hides the rate section once prompted, and requests native
 * ads. When ads arrive, onAdsLoaded places two of them in the items list through addNativeAd.
 * Listener classes share this view's loggers, brightness, boostManager and slide arrow through the
 * static accessors. animateItems runs an entry animation over the same items list.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvator.batterysaver.powerbattery.R;

import unnamed.BatteryPrefs;
import unnamed.BoostManager;
import unnamed.DensityUtil;
import unnamed.ResultViewAdsInfoClickListener;
import unnamed.ResultViewAd1ClickListener;
import unnamed.ResultViewAd2ClickListener;
import unnamed.ResultViewBrightnessClickListener;
import unnamed.ResultViewCoolerClickListener;
import unnamed.ResultViewDeveloperClickListener;
import unnamed.ResultViewFeedbackClickListener;
import unnamed.ResultViewForceClickListener;
import unnamed.ResultViewItemsAnimationListener;
import unnamed.ResultViewRateClickListener;
import unnamed.ResultViewShareClickListener;
import unnamed.ViewAnimator;

public class ResultView extends LinearLayout implements NativeAdsManager.Listener {
    private View slideArrow;
    private BoostManager boostManager;
    private TextView noticeView;
    private ImageView flashView;
    private BatteryPrefs batteryPrefs;
    private TextView greatView;
    private LinearLayout itemsLayout;
    private FirebaseAnalytics analytics;
    private AppEventsLogger eventsLogger;
    private NativeAdsManager adsManager;
    private LinearLayout adView;
    /**
     * Starts at 0. Within this class it is read and written only through the static setBrightness
     * and getBrightness accessors.
     */
    private int brightness = 0;

    public ResultView(Context context) {
        super(context);
        initialize();
    }

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    // Accessors used by the listener classes.
    public static int setBrightness(ResultView resultView, int brightness) {
        // Returns the stored value so that a caller can assign it and use it in one expression.
        resultView.brightness = brightness;
        return brightness;
    }

    public static FirebaseAnalytics getAnalytics(ResultView resultView) {
        return resultView.analytics;
    }

    public static AppEventsLogger getEventsLogger(ResultView resultView) {
        return resultView.eventsLogger;
    }

    public static int getBrightness(ResultView resultView) {
        return resultView.brightness;
    }

    public static BoostManager getBoostManager(ResultView resultView) {
        return resultView.boostManager;
    }

    public static View getSlideArrow(ResultView resultView) {
        return resultView.slideArrow;
    }

    private void addNativeAd(NativeAd nativeAd, int index) {
        this.adView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.rs_native_header, this.itemsLayout, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // An ad placed after index 0 gets default_margin above it, while an ad at index 0 sits
        // flush with the top of the list.
        if (index != 0) {
            layoutParams.setMargins(0, getContext().getResources().getDimensionPixelSize(R.dimen.default_margin), 0, 0);
        }
        this.itemsLayout.addView(this.adView, index, layoutParams);
        ImageView iconView = (ImageView) this.adView.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) this.adView.findViewById(R.id.native_ad_title);
        TextView bodyView = (TextView) this.adView.findViewById(R.id.native_ad_body);
        MediaView mediaView = (MediaView) this.adView.findViewById(R.id.native_ad_media);
        CommonRippleButton callToActionButton = (CommonRippleButton) this.adView.findViewById(R.id.native_ad_call_to_action);
        ((LinearLayout) this.adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(getContext(), nativeAd, true));
        callToActionButton.setText(nativeAd.getAdCallToAction());
        titleView.setText(nativeAd.getAdTitle());
        bodyView.setText(nativeAd.getAdBody());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);
        mediaView.setNativeAd(nativeAd);
        // Integer math truncates here, so a 2400 px screen gives 4800 / 7 = 685 px of media
        // height.
        mediaView.getLayoutParams().height = (DensityUtil.getScreenHeight(getContext()) * 2) / 7;
        // Lets the ad SDK handle taps anywhere on the row as ad interactions.
        nativeAd.registerViewForInteraction(this.adView);
        this.adView.findViewById(R.id.ads_info).setOnClickListener(new ResultViewAdsInfoClickListener(this));
    }

    private void initialize() {
        inflate(getContext(), R.layout.optimize_result, this);
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        this.eventsLogger = AppEventsLogger.newLogger(getContext());
    }

    private void initViews() {
        // Created here rather than in the constructors, so getBoostManager returns null until
        // onFinishInflate has run.
        this.boostManager = new BoostManager(getContext());
        this.batteryPrefs = BatteryPrefs.getInstance(getContext());
        this.slideArrow = findViewById(R.id.slide_arrow);
        this.noticeView = (TextView) findViewById(R.id.notice);
        this.flashView = (ImageView) findViewById(R.id.flash);
        this.greatView = (TextView) findViewById(R.id.great);
        this.itemsLayout = (LinearLayout) findViewById(R.id.items);
        // Each listener is given this view, which is the argument the static accessors above take.
        findViewById(R.id.btn_feedback).setOnClickListener(new ResultViewFeedbackClickListener(this));
        findViewById(R.id.action_adjust).setOnClickListener(new ResultViewBrightnessClickListener(this));
        findViewById(R.id.action_cooler).setOnClickListener(new ResultViewCoolerClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new ResultViewRateClickListener(this));
        findViewById(R.id.action_boost).setOnClickListener(new ResultViewForceClickListener(this));
        findViewById(R.id.goto_see).setOnClickListener(new ResultViewDeveloperClickListener(this));
        findViewById(R.id.share_battery).setOnClickListener(new ResultViewShareClickListener(this));
        // The rate section is hidden whenever isRatePrompted returns true and shown otherwise.
        findViewById(R.id.layout_rate).setVisibility(this.batteryPrefs.isRatePrompted() ? GONE : VISIBLE);
        loadAds();
    }

    private void loadAds() {
        // Asks for up to three ads, although onAdsLoaded uses only two.
        this.adsManager = new NativeAdsManager(getContext(), "YOUR_FB_PLACEMENT_ID", 3);
        this.adsManager.setListener(this);
        this.adsManager.loadAds();
    }

    /**
     * Looked up on every call rather than cached.
     */
    public View getBoostView() {
        return findViewById(R.id.layout_boost_view);
    }

    /**
     * The list passed in includes any ad rows that onAdsLoaded has already inserted.
     */
    public void animateItems() {
        ViewAnimator.animate(this.itemsLayout, new ResultViewItemsAnimationListener(this));
    }

    public TextView getNotice() {
        return this.noticeView;
    }

    @Override
    public void onAdError(AdError adError) {
    }

    @Override
    public void onAdsLoaded() {
        // The first ad goes at the top (index 0). The second goes at childCount - 1, just before
        // the current last child. With four children to start, the first ad makes five, and the
        // second is inserted at index 4, above the old last child.
        NativeAd nativeAd = this.adsManager.nextNativeAd();
        nativeAd.setAdListener(new ResultViewAd1ClickListener(this));
        addNativeAd(nativeAd, 0);
        NativeAd nativeAd2 = this.adsManager.nextNativeAd();
        nativeAd2.setAdListener(new ResultViewAd2ClickListener(this));
        addNativeAd(nativeAd2, this.itemsLayout.getChildCount() - 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * This setter and the three below use views found in initViews, so they must be called only
     * after onFinishInflate.
     */
    public void setHeaderTitle(String title) {
        this.greatView.setText(title);
    }

    public void setHeaderVisibility(int visibility) {
        this.greatView.setVisibility(visibility);
    }

    public void setIconHeader(int resId) {
        this.flashView.setImageResource(resId);
    }

    public void setNotice(String notice) {
        this.noticeView.setText(notice);
    }
}
