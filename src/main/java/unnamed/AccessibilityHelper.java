/*
 * Reads two secure settings: the global accessibility switch, and the list of enabled services,
 * which it searches for this app's ForceStopAccessibilityService. The returned intent opens the
 * screen where the user can turn the service on.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.jalvator.batterysaver.powerbattery.service.ForceStopAccessibilityService;

/**
 * Reads whether accessibility and this app's force-stop service are switched on.
 */
public class AccessibilityHelper {

    public static boolean isAccessibilityEnabled(Context context) {
        // An unset value reads as 0, so a missing setting means off.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    /**
     * Whether ForceStopAccessibilityService is among the enabled accessibility services.
     */
    public static boolean isServiceEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, ForceStopAccessibilityService.class);
        // The setting holds flattened component names separated by colons. Unflattening each one
        // lets both the short and the full class form match, and a malformed entry gives null,
        // which never equals the service.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(services);
        for (String name : splitter) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The accessibility settings, where the service is switched on.
     */
    public static Intent getAccessibilityIntent() {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }
}
