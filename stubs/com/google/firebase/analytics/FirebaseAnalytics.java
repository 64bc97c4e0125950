// Stand-in for Firebase Analytics: events are accepted and dropped, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Logs named analytics events; needs no initialisation.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Discards the event, while Firebase Analytics records and uploads it.
     */
    public void logEvent(String name, Bundle params) {
    }
}
