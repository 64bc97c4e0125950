/*
 * ScanAnimatorListener calls onScanFinished after setting the view's scan-done flag.
 */
package unnamed;

/**
 * Told when a RadarScanView's sweep has been stopped.
 */
public interface ScanCallback {
    void onScanFinished();
}
