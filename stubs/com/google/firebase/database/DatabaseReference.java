// Stand-in for the Firebase Realtime Database: a local, read-only database read from the JSON file
// named by the system property "firebase.database.file"; nothing reaches a server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashSet;
import java.util.Set;

/**
 * A slash-separated path into the database file.
 */
public class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file now and hands the value at this path to the listener on the main thread: a
     * missing value or an unset file gives a null value, an unreadable file gives onCancelled.
     * A listener removed before then hears nothing.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        JsonElement value = null;
        DatabaseError error = null;
        // Reads the file once, synchronously, on the calling thread, while Firebase loads
        // asynchronously and calls the listener again on every later change.
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file != null) {
            try {
                Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                try {
                    value = JsonParser.parseReader(reader);
                } finally {
                    reader.close();
                }
                for (String key : path.split("/")) {
                    if (key.isEmpty()) {
                        continue;
                    }
                    value = (value != null && value.isJsonObject()) ? value.getAsJsonObject().get(key) : null;
                }
            } catch (Exception e) {
                error = new DatabaseError(e);
            }
        }
        final DataSnapshot snapshot = new DataSnapshot(value);
        final DatabaseError cancelled = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                if (cancelled != null) {
                    listener.onCancelled(cancelled);
                } else {
                    listener.onDataChange(snapshot);
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
