/*
 * Single callback signalling that the completion mark animation is done.
 */
package unnamed;

/**
 * Told when a CompleteMarkView has finished its mark animation.
 */
public interface CompleteMarkListener {
    void onComplete();
}
