/*
 * Binder handed to local clients of the battery service; it holds no state of its own.
 */
package unnamed;

import android.os.Binder;

import com.jalvator.batterysaver.powerbattery.service.BatteryService;

/**
 * Local binder that BatteryService hands to clients binding to it.
 */
public class BatteryBinder extends Binder {

    public BatteryBinder(BatteryService service) {
    }
}
