/*
 * A compound button built on LinearLayout: it inflates an icon, an overlay image, a single-line
 * label and a hidden badge, and centres them. Every constructor calls initViews, which caches the
 * children and hands taps on the icon and on the label to one ButtonClickListener built around
 * this view. playAnimation shows the overlay, fades it from opaque to clear and turns it 120
 * degrees over 425 ms, and the caller's adapter receives the set's events. The overlay image
 * starts as the pressed-outline drawable, and setOutlineDrawable replaces it.
 */
package com.jalvator.batterysaver.powerbattery.view.bt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.AnimatorEndAdapter;
import unnamed.ButtonClickListener;

public class ImageButtonAnimation extends LinearLayout {
    protected ImageView iconView;
    public ImageView animView;
    public TextView nameView;
    private ImageView newLabel;

    public ImageButtonAnimation(Context context) {
        super(context); this.initViews();
    }

    public ImageButtonAnimation(Context context, AttributeSet attrs) {
        super(context, attrs); this.initViews();
    }

    public ImageButtonAnimation(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle); this.initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageButtonAnimation(Context context, AttributeSet attrs, int defaultStyle, int defaultStyleRes) {
        super(context, attrs, defaultStyle, defaultStyleRes); this.initViews();
    }

    /**
     * An exception during inflation or lookup is only printed, so any field assigned after the
     * failing step stays null and the later setters would then throw.
     */
    public void initViews() {
            try {
                inflate(this.getContext(), R.layout.button_base_layout, this);
                this.iconView = (ImageView)this.findViewById(R.id.appmgr_function_icon);
                this.animView = (ImageView)this.findViewById(R.id.appmgr_function_anim);
                this.nameView = (TextView)this.findViewById(R.id.appmgr_function_name);
                this.newLabel = (ImageView)this.findViewById(R.id.labelNew);
                this.newLabel.setVisibility(View.GONE);
                this.nameView.setSingleLine(true);
                this.setGravity(Gravity.CENTER);
                this.setOutlineDrawable(R.drawable.optimizer_module_pressed_outline);
                // The same listener instance serves both the icon and the label, so a tap on
                // either goes through one handler.
                ButtonClickListener clickListener = new ButtonClickListener(this);
                this.iconView.setOnClickListener(clickListener);
                this.nameView.setOnClickListener(clickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * Each call builds a new AnimatorSet with explicit start values, so a second call starts again
     * from alpha 1 and rotation 0. Afterwards the overlay is still VISIBLE but rests at alpha 0
     * and 120 degrees.
     */
    public void playAnimation(@NonNull AnimatorEndAdapter endAdapter) {
        this.animView.setVisibility(View.VISIBLE);
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(this.animView, "alpha", 1.0F, 0.0F);
        alphaAnimator.setDuration(425L);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        // No interpolator is set here, so the rotation uses the ValueAnimator default of
        // accelerate-decelerate while the fade accelerates.
        ValueAnimator rotationAnimator = ObjectAnimator.ofFloat(this.animView, "rotation", 0.0F, 120.0F);
        rotationAnimator.setDuration(425L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, rotationAnimator);
        animatorSet.addListener(endAdapter);
        animatorSet.start();
    }

    /**
     * This clicks the layout itself, firing listeners set on this view rather than the listener on
     * the icon or label.
     */
    public void performButtonClick() {
        this.performClick();
    }

    public void setIconBitmap(int resID) {
        this.iconView.setImageResource(resID);
    }

    public void setName(int nameRes) {
        this.nameView.setText(this.getContext().getString(nameRes));
    }

    public void setName(String name) {
        this.nameView.setText(name);
    }

    /**
     * Replaces the image that playAnimation fades and turns; initViews sets the pressed outline
     * through this method.
     */
    public void setOutlineDrawable(int resID) {
        this.animView.setImageResource(resID);
    }
}
