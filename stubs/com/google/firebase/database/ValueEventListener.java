// Stand-in for the Firebase Realtime Database: a local, read-only database read from the JSON file
// named by the system property "firebase.database.file"; nothing reaches a server.
package com.google.firebase.database;

/**
 * Receives the value at a reference, or the reason it could not be read.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
