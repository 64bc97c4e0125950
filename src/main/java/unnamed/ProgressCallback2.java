package unnamed;

/**
 * Told when a CompleteMarkView has finished its mark animation.
 */
public interface ProgressCallback2 {
    void onComplete();
}
