package unnamed;

/**
 * Told the screen timeout, in milliseconds, picked in TimeoutDialog.
 */
public interface ProgressCallback {
    void onTimeoutChanged(int timeoutMs);
}
