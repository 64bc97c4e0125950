package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

/**
 * When the splash animation ends, moves to the next screen only once the policy is agreed.
 */
public class SplashAnimationEndListener extends AnimatorEndAdapter {
  final SplashActivity activity;

  public SplashAnimationEndListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (SplashActivity.getSettings(this.activity).isPolicyAgreed()) {
      SplashActivity.startMain(this.activity);
    }
  }
}
