/*
 * Shows five star views from the gpguide_ratestar layout and fades them in on request. The
 * constructor inflates the layout into this view, and onFinishInflate caches the five stars.
 * animateStars reads that cache, so it must run only after inflation has finished.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvator.batterysaver.powerbattery.R;

public class GplayRatingStar extends LinearLayout {
    private View[] stars = new View[5];
    private ValueAnimator[] starAnimators = new ValueAnimator[5];

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.stars[0] = findViewById(R.id.star_1);
        this.stars[1] = findViewById(R.id.star_2);
        this.stars[2] = findViewById(R.id.star_3);
        this.stars[3] = findViewById(R.id.star_4);
        this.stars[4] = findViewById(R.id.star_5);
    }

    public GplayRatingStar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.gpguide_ratestar, this);
    }

    public void animateStars() {
        for (int i = 0; i < 5; i++) {
            // Every call builds fresh animators, each taking its star's alpha from 0 (transparent)
            // to 1 (opaque).
            this.starAnimators[i] = ObjectAnimator.ofFloat(this.stars[i], "alpha", 0.0f, 1.0f);
        }
        // All five sets start in the same pass with the same 800 ms duration, so the stars fade in
        // together rather than one after another.
        for (int i = 0; i < 5; i++) {
            this.stars[i].setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(this.starAnimators[i]);
            animatorSet.setDuration(800L);
            animatorSet.start();
        }
    }
}
