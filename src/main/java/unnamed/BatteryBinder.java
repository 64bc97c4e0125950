package unnamed;

import android.os.Binder;

import com.jalvator.batterysaver.powerbattery.service.BatteryService;

/**
 * Local binder that BatteryService hands to clients binding to it; it keeps the service it came
 * from.
 */
public class BatteryBinder extends Binder {
    final BatteryService service;

    public BatteryBinder(BatteryService service) {
        this.service = service;
    }
}
