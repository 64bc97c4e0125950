/*
 * When its animation starts, sets visible the same icon view that SplashIconShowListener targets,
 * fetched through SplashActivity.getIconView.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

public class SplashLogoShowListener extends AnimatorEndAdapter {
  final SplashActivity activity;

  public SplashLogoShowListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    SplashActivity.getIconView(this.activity).setVisibility(View.VISIBLE);
  }
}
