// Stand-in for the Firebase Realtime Database: a local, read-only database read from the JSON file
// named by the system property "firebase.database.file"; nothing reaches a server.
package com.google.firebase.database;

/**
 * Why a read failed.
 */
public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public Exception toException() {
        // Gives an IllegalStateException, while Firebase returns a DatabaseException.
        return new IllegalStateException("Database read failed", cause);
    }
}
