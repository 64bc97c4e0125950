// Stand-in for the Firebase Realtime Database: a local, read-only database read from the JSON file
// named by the system property "firebase.database.file"; nothing reaches a server.
package com.google.firebase.database;

/**
 * Entry point of the local database.
 */
public class FirebaseDatabase {
    /** The system property naming the JSON file that holds the whole database. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // No path check here, while Firebase rejects '.', '#', '$', '[' and ']'.
        return new DatabaseReference(path);
    }
}
