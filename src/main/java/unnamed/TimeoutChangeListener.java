/*
 * Single-method callback; ScreenTimeoutListener passes the value on to the system settings.
 */
package unnamed;

/**
 * Told the screen timeout, in milliseconds, picked in TimeoutDialog.
 */
public interface TimeoutChangeListener {
    void onTimeoutChanged(int timeoutMs);
}
