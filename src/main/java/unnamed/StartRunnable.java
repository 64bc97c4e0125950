/*
 * Delayed runnable that calls RadarScanView.performStartAnimator, the same call RestartRunnable
 * makes.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.view.btg.RadarScanView;

/**
 * Starts the radar sweep once the start delay has passed.
 */
public class StartRunnable implements Runnable {
    final RadarScanView view;

    public StartRunnable(RadarScanView view) {
        this.view = view;
    }

    @Override
    public void run() {
        RadarScanView.performStartAnimator(view);
    }
}
