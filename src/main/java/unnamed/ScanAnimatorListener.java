/*
 * Listener on the radar sweep animator that holds the view only weakly, so the endlessly running
 * animator does not keep a dropped view alive; each callback first checks that the view still
 * exists. Each repeat turns the pulse, and the end sets the scan-done flag and notifies the scan
 * listener.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.btg.RadarScanView;

import java.lang.ref.WeakReference;

/**
 * Turns the radar's pulse on every sweep, and marks the scan done when the sweep is stopped.
 */
public class ScanAnimatorListener implements Animator.AnimatorListener {
    final WeakReference<RadarScanView> viewRef;

    public ScanAnimatorListener(WeakReference<RadarScanView> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * The sweep repeats forever, so it only ends through stopScan.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        RadarScanView view = viewRef.get();
        if (view != null) {
            // The flag is set before the listener is called, so the listener already sees the scan
            // as done.
            RadarScanView.setScanDone(view, true);
            // The scan listener is optional; without one, only the flag changes.
            if (RadarScanView.getScanListener(view) != null) {
                RadarScanView.getScanListener(view).onScanFinished();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        RadarScanView view = viewRef.get();
        if (view != null) {
            // Runs once per completed sweep cycle, so the pulse direction flips every cycle.
            RadarScanView.performTogglePulse(view);
        }
    }
}
