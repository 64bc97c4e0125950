/*
 * Click listener that calls the static SplashActivity.agreePolicy with the held activity; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.jalvator.batterysaver.powerbattery.activity.SplashActivity;

/**
 * Routes the second button's click to the activity's static handler.
 */
public class SplashAgreeClickListener implements View.OnClickListener {
  final SplashActivity activity;

  public SplashAgreeClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    SplashActivity.agreePolicy(this.activity);
  }
}
