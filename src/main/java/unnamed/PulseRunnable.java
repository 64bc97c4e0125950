/*
 * Runnable meant to be posted with a delay; when run it only calls
 * RadarScanView.performTogglePulse on the held view.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.view.btg.RadarScanView;

/**
 * Turns the radar's pulse direction once more after a short pause.
 */
public class PulseRunnable implements Runnable {
    final RadarScanView view;

    public PulseRunnable(RadarScanView view) {
        this.view = view;
    }

    @Override
    public void run() {
        RadarScanView.performTogglePulse(view);
    }
}
