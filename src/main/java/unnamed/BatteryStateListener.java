/*
 * Callbacks for low, okay, plug and unplug battery events, one method each, so a listener can act
 * on just the events it cares about.
 */
package unnamed;

/**
 * Told by BatteryReceiver about the battery broadcasts it receives; instances are kept in
 * BatteryConfig.getListeners().
 */
public interface BatteryStateListener {
    void onBatteryOkay();

    void onBatteryLow();

    void onPowerConnected();

    void onPowerDisconnected();
}
