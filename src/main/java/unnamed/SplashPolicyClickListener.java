/*
 * Click listener that calls the static SplashActivity.showPolicy with the held activity; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

/**
 * Routes the first button's click to the activity's static handler.
 */
public class SplashPolicyClickListener implements View.OnClickListener {
  final SplashActivity activity;

  public SplashPolicyClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    SplashActivity.showPolicy(this.activity);
  }
}
