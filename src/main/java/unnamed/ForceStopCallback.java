package unnamed;

/**
 * Progress of a ForceStopManager run, on the main thread.
 */
public interface ForceStopCallback {
    /**
     * Settings has force-stopped this app.
     */
    void onAppForceStopped(AppInfo appInfo);

    /**
     * Every queued app has had its turn.
     */
    void onForceStopFinished();
}
