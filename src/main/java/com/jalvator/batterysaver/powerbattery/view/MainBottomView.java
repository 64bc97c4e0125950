/*
 * Bottom panel that inflates main_bottom, wires a feedback button and inserts two native ads from
 * the ad SDK into its items list. Each constructor inflates the layout and creates the Firebase
 * and app-event loggers. onFinishInflate then finds the items layout and requests ads. When the
 * manager reports success, onAdsLoaded picks the two insert positions and addNativeAd builds each
 * ad row. Listener classes reach the loggers through the static accessors. A failed load leaves
 * the list without ad rows, because onAdError does nothing.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

import unnamed.DensityUtil;
import unnamed.MainBottomAdsInfoClickListener;
import unnamed.MainBottomAd1ClickListener;
import unnamed.MainBottomAd2ClickListener;
import unnamed.MainBottomFeedbackClickListener;

public class MainBottomView extends LinearLayout implements NativeAdsManager.Listener {
    private FirebaseAnalytics analytics;
    private AppEventsLogger eventsLogger;
    /**
     * Holds only the most recently added ad row, because each addNativeAd call replaces it.
     */
    private LinearLayout adView;
    private NativeAdsManager adsManager;
    /**
     * Found in initViews before loadAds is called, so it is already set when onAdsLoaded inserts
     * ads into it.
     */
    private LinearLayout itemsLayout;

    public MainBottomView(Context context) {
        super(context);
        initialize();
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    // Accessors used by the listener classes.
    public static FirebaseAnalytics getAnalytics(MainBottomView view) {
        return view.analytics;
    }

    public static AppEventsLogger getEventsLogger(MainBottomView view) {
        return view.eventsLogger;
    }

    /**
     * Runs from every constructor, so each way of creating the view gets the same children and
     * loggers.
     */
    private void initialize() {
        inflate(getContext(), R.layout.main_bottom, this);
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        this.eventsLogger = AppEventsLogger.newLogger(getContext());
    }

    private void addNativeAd(NativeAd nativeAd, int index) {
        // Inflated with attachToRoot false so the row can be added at a chosen index with its own
        // layout params.
        this.adView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.rs_native_header, this.itemsLayout, false);
        // Each ad gets default_margin below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.default_margin));
        this.itemsLayout.addView(this.adView, index, layoutParams);
        ((LinearLayout) this.adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(getContext(), nativeAd, true));
        ImageView iconView = (ImageView) this.adView.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) this.adView.findViewById(R.id.native_ad_title);
        TextView bodyView = (TextView) this.adView.findViewById(R.id.native_ad_body);
        MediaView mediaView = (MediaView) this.adView.findViewById(R.id.native_ad_media);
        CommonRippleButton callToActionButton = (CommonRippleButton) this.adView.findViewById(R.id.native_ad_call_to_action);
        callToActionButton.setText(nativeAd.getAdCallToAction());
        titleView.setText(nativeAd.getAdTitle());
        bodyView.setText(nativeAd.getAdBody());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);
        mediaView.setNativeAd(nativeAd);
        // Media height is two sevenths of the screen height, multiplying before the integer
        // division: a 1920 px screen gives 3840 / 7 = 548 px.
        mediaView.getLayoutParams().height = (DensityUtil.getScreenHeight(getContext()) * 2) / 7;
        // Hands the whole row to the ad SDK so that taps anywhere on it are handled as ad
        // interactions.
        nativeAd.registerViewForInteraction(this.adView);
        this.adView.findViewById(R.id.ads_info).setOnClickListener(new MainBottomAdsInfoClickListener(this));
    }

    private void initViews() {
        this.itemsLayout = (LinearLayout) findViewById(R.id.items);
        findViewById(R.id.btn_feedback).setOnClickListener(new MainBottomFeedbackClickListener(this));
        loadAds();
    }

    private void loadAds() {
        // Asks for up to three ads, although onAdsLoaded takes only two.
        this.adsManager = new NativeAdsManager(getContext(), "YOUR_FB_PLACEMENT_ID", 3);
        this.adsManager.setListener(this);
        this.adsManager.loadAds();
    }

    @Override
    public void onAdError(AdError adError) {
    }

    @Override
    public void onAdsLoaded() {
        // The first ad goes in at index 1, after the first existing child. The second goes at
        // childCount - 1, which is before the current last child. With three children to start,
        // the first ad lands at index 1 (making four), and the second is inserted at index 3, just
        // above the last child.
        NativeAd nextNativeAd = this.adsManager.nextNativeAd();
        nextNativeAd.setAdListener(new MainBottomAd1ClickListener(this));
        addNativeAd(nextNativeAd, 1);
        NativeAd nextNativeAd2 = this.adsManager.nextNativeAd();
        nextNativeAd2.setAdListener(new MainBottomAd2ClickListener(this));
        addNativeAd(nextNativeAd2, this.itemsLayout.getChildCount() - 1);
    }

    @Override
    protected void onFinishInflate() {
        // Runs once the XML children have been added, so initViews can look up items and
        // btn_feedback here.
        super.onFinishInflate();
        initViews();
    }
}
