/*
 * Runs one pass at a time on the main thread. Call setApps, then addListener, then start; after
 * that the run moves on only through handleMessage. currentApp is the shared state:
 * getPendingPackage exposes it to the service, onPackageStopped reports against it, and stop
 * clears it so that late reports are dropped. Each opened page gets one timeout message, which is
 * removed when its app is reported, so whichever of the two arrives first moves the run on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Force-stops the picked apps one after another. An app cannot stop another by itself, so for
 * each app the manager opens its App-info page and waits until the app's own accessibility
 * service (ForceStopAccessibilityService) has pressed Force stop and confirmed it. Listeners hear
 * of each stopped app and of the end on the main thread. An app whose page does not answer in
 * time is skipped and not reported.
 */
public class ForceStopManager implements Handler.Callback {
    private static final int MSG_APP_STOPPED = 1;
    private static final int MSG_PAGE_TIMEOUT = 2;
    /**
     * How long a page may go without a report, in milliseconds; after that the app is skipped and
     * the next page opens.
     */
    private static final long PAGE_TIMEOUT_MS = 8000;

    private static ForceStopManager instance;

    private final CopyOnWriteArrayList<ForceStopCallback> listeners = new CopyOnWriteArrayList<>();
    private final LinkedList<AppInfo> pendingApps = new LinkedList<>();
    /**
     * Bound to the main looper, so every message and every listener call runs on the main thread,
     * whatever thread onPackageStopped is called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private Context context;
    private AppInfo currentApp;

    public static synchronized ForceStopManager getInstance() {
        if (instance == null) {
            instance = new ForceStopManager();
        }
        return instance;
    }

    /**
     * Queues a copy of the apps for the next run.
     */
    public void setApps(List<AppInfo> apps) {
        pendingApps.clear();
        pendingApps.addAll(apps);
    }

    public void addListener(ForceStopCallback listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(ForceStopCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Opens the first queued app's page; with nothing queued the end is reported at once.
     */
    public void start(Context context) {
        this.context = context.getApplicationContext();
        openNextApp();
    }

    /**
     * The package whose App-info page the service should work on, or null when none is pending.
     */
    public String getPendingPackage() {
        return currentApp == null ? null : currentApp.getPackageName();
    }

    /**
     * Called by the service once Settings has confirmed the force stop; from any thread.
     */
    public void onPackageStopped(String packageName) {
        handler.obtainMessage(MSG_APP_STOPPED, packageName).sendToTarget();
    }

    /**
     * Ends the run: the queue is dropped and nothing more is reported.
     */
    public void stop() {
        pendingApps.clear();
        currentApp = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void openNextApp() {
        currentApp = pendingApps.poll();
        if (currentApp == null) {
            for (ForceStopCallback listener : listeners) {
                listener.onForceStopFinished();
            }
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + currentApp.getPackageName()));
        // Needed because the stored context is the application context, not an activity; Android
        // rejects starting an activity from such a context without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Example with the queue A, B, C: A's page opens with this timeout. A is reported, so the
        // timeout is removed, listeners hear of A, and B opens. B stays silent for 8 s, so it is
        // skipped unreported and C opens. After C, poll returns null and onForceStopFinished is
        // sent.
        handler.sendEmptyMessageDelayed(MSG_PAGE_TIMEOUT, PAGE_TIMEOUT_MS);
    }

    @Override
    public boolean handleMessage(Message message) {
        // A report for an app that is no longer pending (run stopped, page timed out) is dropped.
        if (currentApp == null || (message.what == MSG_APP_STOPPED && !currentApp.getPackageName().equals(message.obj))) {
            return true;
        }
        if (message.what == MSG_APP_STOPPED) {
            handler.removeMessages(MSG_PAGE_TIMEOUT);
            for (ForceStopCallback listener : listeners) {
                listener.onAppForceStopped(currentApp);
            }
        }
        openNextApp();
        return true;
    }
}
