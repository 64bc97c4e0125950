/*
 * When the animation it listens to ends, fades the given view from alpha 0 to 1 over 500 ms. The
 * attached SplashFadeInStartListener makes the view visible as the fade begins, so the view
 * appears starting from transparent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

public class SplashFadeInListener extends AnimatorEndAdapter {
  final SplashActivity activity;

  final View view;

  public SplashFadeInListener(SplashActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.view, "alpha", 0.0F, 1.0F);
    objectAnimator.setDuration(500);
    objectAnimator.addListener(new SplashFadeInStartListener(this));
    objectAnimator.start();
  }
}
