/*
 * A single-method interface, so each child view defines its own reset.
 */
package unnamed;

/**
 * A child view of TreasureBoxAdLoadingView that goes back to its first state when loading stops.
 */
public interface Resettable {
    void reset();
}
