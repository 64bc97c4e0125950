/*
 * Shows a native ad as a "gift" panel in a title-less activity, then closes itself on a timer.
 * onCreate binds the views, records the screen size, starts the ad load and arms a one-shot
 * GiftTimer. It also posts two runnables to one shared Handler, at 2500 ms and 3000 ms. The ad SDK
 * then calls back into onAdLoaded, which fills the views inside mLayoutContainer, or into onError,
 * which shows a toast and finishes. onDestroy removes both posted runnables and stops the timer,
 * so none of them fires after the activity is gone.
 */
package com.jalvator.batterysaver.powerbattery.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.CommonRippleButton;

import unnamed.AdsLogoClickListener;
import unnamed.FinishGiftRunnable;
import unnamed.GiftTimer;
import unnamed.ShowAdRunnable;
import unnamed.ViewCacheHelper;

public class DialogGift extends AppCompatActivity implements AdListener {

    @BindView(R.id.layout_ads)
    public LinearLayout mLayoutContainer;
    @BindView(R.id.view_root)
    public LinearLayout rootLayout;
    /**
     * Filled in onCreate and read in onAdLoaded to size the media view; it stays null if onCreate
     * fails before the size is read.
     */
    protected Point screenSize;

    private Handler handler;
    private NativeAd nativeAd;


    /**
     * Both runnables are created once, when the field is initialised; removeCallbacks in onDestroy
     * only matches these exact instances.
     */
    private Runnable finishRunnable = new FinishGiftRunnable(this);

    private Runnable showAdRunnable = new ShowAdRunnable(this);

    private GiftTimer giftTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or the title bar has
        // already been set up.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gift_dialog);
        // Binding must come after setContentView so the bound ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        // Any failure here is only logged, and the activity then stays open with no ad and no
        // timer.
        try {
            handler = new Handler();
            Display display = this.getWindowManager().getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);

            loadNativeAd();

            startGiftTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(finishRunnable);
        handler.removeCallbacks(showAdRunnable);

        if (giftTimer != null) {
            giftTimer.stop();
        }
        super.onDestroy();
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        // The listener is set before loadAd so that neither a load result nor an error callback
        // can be missed.
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @OnClick(R.id.imv_close)
    public void close() {
        finish();
    }

    private void startGiftTimer() {
        giftTimer = new GiftTimer(this);
        giftTimer.setRepeating(false);
        giftTimer.start();

        // Both delays count from the same moment, so the ad runnable gets 500 ms on screen before
        // the finish runnable runs.
        handler.postDelayed(showAdRunnable, 2500);
        handler.postDelayed(finishRunnable,3000);
    }

    /**
     * Static accessor for the private timer, for outside code that holds a DialogGift.
     */
    public static GiftTimer getGiftTimer(DialogGift dialogGift) {
        return dialogGift.giftTimer;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load ends the dialog at once, before the timed finish.
        Toast.makeText(this, getString(R.string.no_gift), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Callbacks for any ad other than the one created in loadNativeAd are ignored.
            if (nativeAd != ad) {
                return;
            }

            MediaView nativeAdMedia = (MediaView) mLayoutContainer.findViewById(R.id.native_ad_media);
            ImageView adIcon = (ImageView) mLayoutContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView) mLayoutContainer.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = (TextView) mLayoutContainer.findViewById(R.id.native_ad_body);
            ImageView adLogo = (ImageView) mLayoutContainer.findViewById(R.id.native_ad_logo);
            CommonRippleButton nativeAdCallToAction = ViewCacheHelper.findViewCached(mLayoutContainer, R.id.native_ad_call_to_action);

            LinearLayout adChoicesContainer = (LinearLayout) mLayoutContainer.findViewById(R.id.ad_choices_container);
            // A fresh AdChoicesView is added to its container each time a matching ad loads.
            adChoicesContainer.addView(new AdChoicesView(DialogGift.this, nativeAd, true));

            // The height is computed before dividing, so integer division loses less: for a
            // 1920-pixel-high screen, 1920 * 2 = 3840, and 3840 / 7 = 548 pixels.
            nativeAdMedia.getLayoutParams().height = screenSize.y * 2 / 7;
            nativeAdMedia.setNativeAd(nativeAd);

            nativeAdTitle.setText(nativeAd.getAdTitle());

            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            nativeAdBody.setText(nativeAd.getAdBody());

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);

            // The whole container is registered, so taps anywhere in it count as interaction with
            // the ad.
            nativeAd.registerViewForInteraction(mLayoutContainer);

            adLogo.setOnClickListener(new AdsLogoClickListener(DialogGift.this));
        } catch (Exception e) {
            // A missing view or a failed cast is handled the same way as a load error: toast, then
            // finish.
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.no_gift), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Logs a named analytics event with no parameters for each ad click.
        FirebaseAnalytics.getInstance(this).logEvent("USER_CLICK_ADS_GIFT",null);
    }
}
