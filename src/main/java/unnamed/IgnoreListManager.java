/*
 * Reads the ignore list, which is stored as one string set under a fixed key in a private
 * preferences file; nothing here writes it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The user's list of packages that the optimizer must never stop, kept in SharedPreferences.
 */
public class IgnoreListManager {
    private static final String PREFS_NAME = "ignore_list";
    private static final String KEY_PACKAGES = "packages";

    private final SharedPreferences preferences;

    private IgnoreListManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static IgnoreListManager getInstance(Context context) {
        // Builds a new manager on every call; all instances open the same preferences file and so
        // see the same data.
        return new IgnoreListManager(context);
    }

    /**
     * A fresh copy on every call; an empty list when nothing is stored.
     */
    public List<String> getIgnoreList() {
        // The set is copied because the one getStringSet returns must not be modified; the list's
        // order is not fixed.
        return new ArrayList<>(preferences.getStringSet(KEY_PACKAGES, new HashSet<String>()));
    }
}
