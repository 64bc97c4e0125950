/*
 * Delayed runnable that calls RadarScanView.performStartAnimator, the same call StartRunnable
 * makes.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.view.btg.RadarScanView;

/**
 * Starts the radar sweep again after a restart delay.
 */
public class RestartRunnable implements Runnable {
    final RadarScanView view;

    public RestartRunnable(RadarScanView view) {
        this.view = view;
    }

    @Override
    public void run() {
        RadarScanView.performStartAnimator(view);
    }
}
