/*
 * Runs the launch screen. If the user has not yet agreed to the policy, it shows a policy page
 * with an animated start button. Otherwise it shows the splash layout. Both paths then chain three
 * 500 ms alpha fades on the icon, app name and slogan, with listener objects attached to each fade
 * and to the whole set. The static accessors give those listener classes access to this activity's
 * private views, prefs and navigation. Agreeing saves the flag and opens the first-launch tips;
 * the other path goes to MainActivity.
 */
package com.jalvator.batterysaver.powerbattery.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.jalvator.batterysaver.powerbattery.R;

import inside.android.sdk.InsideAppEvent;

import unnamed.BatteryPrefs;
import unnamed.SplashAnimationEndListener;
import unnamed.SplashFadeInListener;
import unnamed.SplashPolicyClickListener;
import unnamed.SplashIconShowListener;
import unnamed.SplashLogoShowListener;
import unnamed.SplashAgreeClickListener;
import unnamed.SplashTextShowListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set at the start of startIntro, before any listener can reach it through getSettings.
     */
    private BatteryPrefs settings;

    private ImageView iconView;
    private TextView appNameView;
    private TextView sloganView;

    // Accessors used by the animation and click listeners
    public static ImageView getIconView(SplashActivity activity) {
        return activity.iconView;
    }

    public static TextView getAppNameView(SplashActivity activity) {
        return activity.appNameView;
    }

    public static TextView getSloganView(SplashActivity activity) {
        return activity.sloganView;
    }

    /**
     * Returns the same instance that startIntro fetched; it is null before startIntro runs.
     */
    public static BatteryPrefs getSettings(SplashActivity activity) {
        return activity.settings;
    }

    public static void startMain(SplashActivity activity) {
        activity.openMainActivity();
    }

    public static void showPolicy(SplashActivity activity) {
        activity.openPolicy();
    }

    public static void agreePolicy(SplashActivity activity) {
        activity.onPolicyAgreed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InsideAppEvent.onCreateMainActivity(this);
        startIntro();
    }

    private void startIntro() {
        settings = BatteryPrefs.getInstance(this);
        // The stored flag picks the layout. On a first run it is false, so the policy layout is
        // loaded instead of the splash layout.
        if (settings.isPolicyAgreed()) {
            setContentView(R.layout.activity_splash);
        } else {
            showPolicyScreen();
        }

        iconView = (ImageView) findViewById(R.id.icon);
        appNameView = (TextView) findViewById(R.id.app_name);
        sloganView = (TextView) findViewById(R.id.slogan);

        // Each fade takes alpha from 0 to 1 in 500 ms. Because they are played in sequence, the
        // end listener on the set fires about 1500 ms after start().
        ObjectAnimator iconFadeIn = ObjectAnimator.ofFloat(iconView, "alpha", 0, 1);
        iconFadeIn.setDuration(500);
        iconFadeIn.addListener(new SplashLogoShowListener(SplashActivity.this));

        ObjectAnimator nameFadeIn = ObjectAnimator.ofFloat(appNameView, "alpha", 0, 1);
        nameFadeIn.setDuration(500);
        nameFadeIn.addListener(new SplashTextShowListener(SplashActivity.this));

        ObjectAnimator sloganFadeIn = ObjectAnimator.ofFloat(sloganView, "alpha", 0, 1);
        sloganFadeIn.setDuration(500);
        sloganFadeIn.addListener(new SplashIconShowListener(SplashActivity.this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(iconFadeIn, nameFadeIn, sloganFadeIn);
        animatorSet.addListener(new SplashAnimationEndListener(SplashActivity.this));
        animatorSet.start();
    }

    private void showPolicyScreen() {
        setContentView(R.layout.activity_first_splash);
        final View layoutPolicy = findViewById(R.id.layout_policy);
        TextView textPolicy = (TextView) findViewById(R.id.text_policy);
        // The policy text is a string resource parsed as HTML, so its markup is rendered. Tapping
        // it opens PolicyActivity through showPolicy.
        textPolicy.setText(Html.fromHtml(getString(R.string.text_policy)));
        textPolicy.setOnClickListener(new SplashPolicyClickListener(SplashActivity.this));
        final View btnAgree = findViewById(R.id.btn_start);
        btnAgree.setOnClickListener(new SplashAgreeClickListener(SplashActivity.this));
        ObjectAnimator policyFadeIn = ObjectAnimator.ofFloat(btnAgree, "alpha", 0, 1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(btnAgree, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(btnAgree, "scaleY", 0.5f, 1f);
        final AnimatorSet animatorPolicy = new AnimatorSet();
        // The duration on the set applies to all three animators. The button fades in and grows
        // from half size to full over 2000 ms, all at once.
        animatorPolicy.setDuration(2000);
        animatorPolicy.playTogether(policyFadeIn, scaleX, scaleY);
        animatorPolicy.addListener(new SplashFadeInListener(SplashActivity.this, layoutPolicy));
        animatorPolicy.start();
    }

    private void onPolicyAgreed() {
        // The event is logged before the flag is saved and the tips open.
        AppEventsLogger.newLogger(this).logEvent("USER_AGREED_STAR_APP");
        // Saved before the first-launch tips start so the next launch skips the policy screen.
        // finish() then removes the splash from the back stack; the tips go on to MainActivity.
        settings.setPolicyAgreed(true);
        startActivity(new Intent(SplashActivity.this, UserTipActivity.class)
                .putExtra("first", true));
        finish();
    }

    private void openMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // The transition is overridden right after startActivity. finish() keeps the splash off
        // the back stack.
        overridePendingTransition(R.anim.expand_in, R.anim.expand_out);
        finish();
    }

    private void openPolicy() {
        // The splash is not finished here, so going back from the policy returns to this screen.
        startActivity(new Intent(this, PolicyActivity.class));
    }
}
