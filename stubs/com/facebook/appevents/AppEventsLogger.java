// Stand-in for the Facebook SDK app events logger: events are accepted and dropped, nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/**
 * Logs named app events; the stand-in keeps none of them.
 */
public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * Dropped; the SDK queues and uploads events.
     */
    public void logEvent(String eventName) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
