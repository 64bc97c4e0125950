/*
 * A FrameLayout that inflates a treasure-box layout and plays one chained loading animation. The
 * box scales in, its cover wobbles, then the cover flips open while the box, glow and shadow rise
 * and brighten, and finally every part floats and pulses without end. startLoading builds every
 * animator anew, chains the four stages with playSequentially and sets loading; stopLoading ends
 * the chain, clears loading and resets direct children that implement Resettable. Detaching from
 * the window calls stopLoading. The views and the animator are public fields, and the three
 * listeners are each given this view.
 */
package com.jalvator.batterysaver.powerbattery.view.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.DensityUtil;
import unnamed.LoadingListener;
import unnamed.OpenAnimationListener;
import unnamed.Resettable;
import unnamed.RotationListener;

public class TreasureBoxAdLoadingView extends FrameLayout {
    /**
     * Null until the first startLoading call, then replaced on every later call.
     */
    public AnimatorSet loadingAnimator;
    /**
     * True from startLoading until stopLoading.
     */
    public boolean loading;
    public ImageView highlightView, boxView, insideLightView, shadowView, coverView;
    public View boxLayout;

    public TreasureBoxAdLoadingView(Context context) {
        super(context);
        initViews();
    }

    public TreasureBoxAdLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.gift_layout, this);

        highlightView = (ImageView) findViewById(R.id.treasure_box_highlight);
        boxView = (ImageView) findViewById(R.id.treasure_box);
        insideLightView = (ImageView) findViewById(R.id.treasure_box_inside_light);
        shadowView = (ImageView) findViewById(R.id.treasure_box_shadow);
        coverView = (ImageView) findViewById(R.id.treasure_box_cover);
        // Scaled as a whole in the appear stage, so everything inside it grows with it.
        boxLayout = findViewById(R.id.layout_treasure_box);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless float stage when the view leaves the window.
        super.onDetachedFromWindow();
        stopLoading();
    }

    /**
     * end() rather than cancel() moves the running animators to their end values before the flag
     * clears.
     */
    public final void stopLoading() {
        if (loadingAnimator != null && loadingAnimator.isRunning()) {
            loadingAnimator.end();
        }
        loading = false;

        // Only direct children are checked; views nested deeper are not reset.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child instanceof Resettable) {
                ((Resettable) child).reset();
            }
        }
    }

    // 宝箱 加载过程
    public void startLoading() {
        // The root may have been hidden, so it is shown before the animation starts.
        findViewById(R.id.treasure_box_rootview).setVisibility(View.VISIBLE);
        // Shadow and highlight start hidden until the open stage fades them in; the open stage
        // then moves the inside light's alpha from 0 to 1.
        shadowView.setAlpha(0.0f);
        highlightView.setAlpha(0.0f);
        insideLightView.setAlpha(1.0f);
        // Hardware layers let the alpha, scale and translation changes be composited without
        // redrawing each view's content every frame.
        shadowView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        highlightView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        insideLightView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        boxLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        boxView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        coverView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Three evenly spaced keyframes: the box grows from 0 to 1.5 times its size in 350 ms,
        // then settles to 1 by 700 ms.
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(boxLayout, View.SCALE_X, 0f, 1.5f, 1f).setDuration(700);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(boxLayout, View.SCALE_Y, 0f, 1.5f, 1f).setDuration(700);
        AnimatorSet appearAnimator = new AnimatorSet();
        appearAnimator.playTogether(scaleAnimatorX, scaleAnimatorY);
        appearAnimator.addListener(new OpenAnimationListener(this));

        // The cover turns about a hinge at its left edge, 30 dp down, not about its centre.
        coverView.setPivotX(0);
        coverView.setPivotY(DensityUtil.dipToPx(getContext(), 30));

        // The cover tips 10 degrees counterclockwise and drops back over 1000 ms, ending at 0 so
        // the open stage starts from rest.
        ObjectAnimator wobbleAnimator = ObjectAnimator.ofFloat(coverView, View.ROTATION, 0f, -10f, 0.0f);
        wobbleAnimator.setDuration(1000);
        wobbleAnimator.setInterpolator(new AccelerateInterpolator());
        wobbleAnimator.addListener(new RotationListener(this));

        // Flips the cover half a turn about the hinge in 500 ms while coverAlphaAnimator fades it
        // out over the same time.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(coverView, View.ROTATION, 0.0f, -180.0f);
        rotateAnimator.setDuration(500);
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator coverAlphaAnimator = ObjectAnimator.ofFloat(coverView, View.ALPHA, 1.0f, 0.8f, 0.7f, 0.5f, 0.3f, 0.2f, 0.0f);
        coverAlphaAnimator.setDuration(500);

        // The box rises 10 dp over 2000 ms; the open stage lasts as long as its longest member,
        // 2000 ms.
        ObjectAnimator boxTranslationYAnimator = ObjectAnimator.ofFloat(boxView, View.TRANSLATION_Y, 0f, -DensityUtil.dipToPx(getContext(), 10)).setDuration(2000);
        ObjectAnimator lightTranslateYAnimator = ObjectAnimator.ofFloat(insideLightView, View.TRANSLATION_Y, 0f, -DensityUtil.dipToPx(getContext(), 10)).setDuration(2000);
        ObjectAnimator lightAlphaAnimator = ObjectAnimator.ofFloat(insideLightView, View.ALPHA, 0f, 1f).setDuration(2000);
        AnimatorSet lightAnimator = new AnimatorSet();
        lightAnimator.playTogether(lightTranslateYAnimator, lightAlphaAnimator);

        ObjectAnimator highTranslateYAnimator = ObjectAnimator.ofFloat(highlightView, View.TRANSLATION_Y, 0f, -DensityUtil.dipToPx(getContext(), 10)).setDuration(2000);
        ObjectAnimator highAlphaAnimator = ObjectAnimator.ofFloat(highlightView, View.ALPHA, 0f, 1f).setDuration(2000);
        AnimatorSet highAnimator = new AnimatorSet();
        highAnimator.playTogether(highTranslateYAnimator, highAlphaAnimator);

        ObjectAnimator shadowXAnimator = ObjectAnimator.ofFloat(shadowView, View.SCALE_X, 1f, 1.8f).setDuration(2000);
        ObjectAnimator shadowYAnimator = ObjectAnimator.ofFloat(shadowView, View.SCALE_Y, 1f, 1.8f).setDuration(2000);
        ObjectAnimator shadowAlphaAnimator = ObjectAnimator.ofFloat(shadowView, View.ALPHA, 0f, 1f).setDuration(2000);

        AnimatorSet shadowAnimator = new AnimatorSet();
        shadowAnimator.playTogether(shadowXAnimator, shadowYAnimator, shadowAlphaAnimator);

        AnimatorSet openAnimator = new AnimatorSet();
        // All six open-stage animators start together.
        openAnimator.playTogether(rotateAnimator, coverAlphaAnimator, boxTranslationYAnimator, lightAnimator, shadowAnimator, highAnimator);

        // Starts at -10 dp, where the open stage left the highlight, sinks to 0 and rises back
        // over 4000 ms. Because the path is symmetric, the reversed repeats trace the same motion.
        ObjectAnimator highTranslateAnimator = ObjectAnimator.ofFloat(highlightView, View.TRANSLATION_Y, -DensityUtil.dipToPx(getContext(), 10), 0f, -DensityUtil.dipToPx(getContext(), 10));
        highTranslateAnimator.setDuration(4000);
        highTranslateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        highTranslateAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // Starts at alpha 1, where the open stage left it, so the pulse has no jump.
        ObjectAnimator highlightAnimator = ObjectAnimator.ofFloat(highlightView, View.ALPHA, 1f, 0.5f, 1f);
        highlightAnimator.setDuration(4000);
        highlightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        highlightAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // Only the shadow's alpha pulses; its scale stays at 1.8 from the open stage.
        ObjectAnimator shadowAlphaAnimator1 = ObjectAnimator.ofFloat(shadowView, View.ALPHA, 1f, 0.5f, 1f);
        shadowAlphaAnimator1.setDuration(4000);
        shadowAlphaAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        shadowAlphaAnimator1.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator boxTranslateAnimator = ObjectAnimator.ofFloat(boxView, View.TRANSLATION_Y, -DensityUtil.dipToPx(getContext(), 10), 0f, -DensityUtil.dipToPx(getContext(), 10));
        boxTranslateAnimator.setDuration(4000);
        boxTranslateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        boxTranslateAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator insLightTranslateAnimator = ObjectAnimator.ofFloat(insideLightView, View.TRANSLATION_Y, -DensityUtil.dipToPx(getContext(), 10), 0f, -DensityUtil.dipToPx(getContext(), 10));
        insLightTranslateAnimator.setDuration(4000);
        insLightTranslateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        insLightTranslateAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator insLightAlphaAnimator = ObjectAnimator.ofFloat(insideLightView, View.ALPHA, 1f, 0.5f, 1f);
        insLightAlphaAnimator.setDuration(4000);
        insLightAlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        insLightAlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet floatAnimator = new AnimatorSet();
        floatAnimator.playTogether(highTranslateAnimator, highlightAnimator, shadowAlphaAnimator1, boxTranslateAnimator, insLightTranslateAnimator, insLightAlphaAnimator);

        loadingAnimator = new AnimatorSet();
        // The finite stages take 700 + 1000 + 2000 = 3700 ms, then the float stage repeats until
        // the set is ended.
        loadingAnimator.playSequentially(appearAnimator, wobbleAnimator, openAnimator, floatAnimator);
        loadingAnimator.addListener(new LoadingListener(this));
        loadingAnimator.start();
        loading = true;
    }
}
