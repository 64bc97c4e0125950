/*
 * Shows an app icon beside a gauge and drives the gauge from 0 to 100 once the icon is set.
 * ButterKnife binds mGauge and mIcon in bindViews. showIcon then sets the icon and starts an
 * integer ValueAnimator. That animator uses PowerBoostIntEvaluator and passes each step to
 * PowerBoostGaugeUpdateListener.
 */
package com.jalvator.batterysaver.powerbattery.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.BaseAppAnimation;
import unnamed.PowerBoostGaugeUpdateListener;
import unnamed.PowerBoostIntEvaluator;

public class PowerBoostAppAnimation extends BaseAppAnimation {
  private TypeEvaluator<Integer> evaluator = new PowerBoostIntEvaluator(this);

  /**
   * Both bound fields are null until bindViews has run, so showIcon must not be called before
   * binding.
   */
  @BindView(R.id.junk_cleaning_complete_gauge) public CircleCheckView mGauge;
  @BindView(R.id.icon) public ImageView mIcon;

  public PowerBoostAppAnimation(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void startGaugeAnimation() {
    AnimatorSet set = new AnimatorSet();
    // The set's 100 ms delay and the animator's own 50 ms delay add up, so the value starts
    // changing about 150 ms after start and then runs for 850 ms.
    set.play(this.getGaugeAnimator().setDuration(850));
    set.setStartDelay(100);
    set.start();
  }

  private Animator getGaugeAnimator() {
    ValueAnimator valueAnimator = new ValueAnimator();
    valueAnimator.setObjectValues(0, 100);
    valueAnimator.setEvaluator(evaluator);
    valueAnimator.addUpdateListener(new PowerBoostGaugeUpdateListener(this));
    // Accelerating, so the gauge climbs slowly at first and fastest near 100.
    valueAnimator.setInterpolator(new AccelerateInterpolator());
    valueAnimator.setStartDelay(50);
    return valueAnimator;
  }

  public void showIcon(Drawable icon) {
    mIcon.setImageDrawable(icon);
    startGaugeAnimation();
  }

  @Override protected void bindViews(View rootView) {
    ButterKnife.bind(this, rootView);
  }
}
