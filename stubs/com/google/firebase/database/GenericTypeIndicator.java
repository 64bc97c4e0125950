// Stand-in for the Firebase Realtime Database: a local, read-only database read from the JSON file
// named by the system property "firebase.database.file"; nothing reaches a server.
package com.google.firebase.database;

/**
 * Names the type a snapshot is converted to: subclass it with a concrete type argument.
 */
public abstract class GenericTypeIndicator<T> {
}
