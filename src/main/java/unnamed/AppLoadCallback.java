/*
 * Hook for showing a progress state while the running-app scan is under way.
 */
package unnamed;

/**
 * Told on the main thread that LoadAppsTask starts collecting the running apps.
 */
public interface AppLoadCallback {
    void showLoading();
}
