package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

/**
 * When the splash animation ends, moves to the next screen only if the launch state reports ready.
 */
public class SplashAnimationEndListener extends AnimatorEndAdapter {
  final SplashActivity activity;

  public SplashAnimationEndListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (SplashActivity.getLaunchState(this.activity).isReady()) {
      SplashActivity.startNextScreen(this.activity);
    }
  }
}
