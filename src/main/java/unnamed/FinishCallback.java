/*
 * Called once, with no arguments, after the full duration.
 */
package unnamed;

/**
 * Told when an AnimObjPowerRotationView has run for its whole duration.
 */
public interface FinishCallback {
    void onFinish();
}
