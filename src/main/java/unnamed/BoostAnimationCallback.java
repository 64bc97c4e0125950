/*
 * Forwards each app stopped during a force-stop run to the boost animation view so it can show
 * that app; the end of the run needs no action here.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.force.PowerBoostAnimationView;

/**
 * Shows each stopped app on the progress overlay.
 */
public class BoostAnimationCallback implements ForceStopCallback {
    final PowerBoostAnimationView view;

    public BoostAnimationCallback(PowerBoostAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAppForceStopped(AppInfo appInfo) {
        PowerBoostAnimationView.notifyAppBoosted(view, appInfo);
    }

    @Override
    public void onForceStopFinished() {
    }
}
