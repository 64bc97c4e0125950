/*
 * One callback, fired when the progress overlay's cancel is pressed.
 */
package unnamed;

/**
 * Told when cancel is tapped on the progress overlay.
 */
public interface CancelListener {
    void onCancel();
}
