/*
 * Delivery point for the finished scan result, given as an unordered set.
 */
package unnamed;

import java.util.Set;

/**
 * Receives the running apps once LoadAppsTask has collected them, on the main thread.
 */
public interface AppLoadListener {
    void onAppsLoaded(Set<AppInfo> apps);
}
