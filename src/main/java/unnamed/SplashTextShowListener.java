/*
 * Sets the splash activity's app name view visible at the start of its animation, so the text is
 * shown while the animation runs.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

public class SplashTextShowListener extends AnimatorEndAdapter {
  final SplashActivity activity;

  public SplashTextShowListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    SplashActivity.getAppNameView(this.activity).setVisibility(View.VISIBLE);
  }
}
