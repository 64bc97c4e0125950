// Stand-in for the Firebase Realtime Database: a local, read-only database read from the JSON file
// named by the system property "firebase.database.file"; nothing reaches a server.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The value found at a reference, or null when there is none.
 */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * Converts the value to the indicator's type argument, read from the subclass's generic
     * superclass.
     */
    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        Type type = ((ParameterizedType) indicator.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Conversion goes through Gson, which maps fields directly, not through Firebase's own
        // mapper of getters, setters and public fields.
        return new Gson().fromJson(value, type);
    }
}
