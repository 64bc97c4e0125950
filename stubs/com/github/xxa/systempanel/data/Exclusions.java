// Stand-in for the systempanel library: a small working replacement (running processes, exclusions,
// installed packages, /proc and thermal readings).
package com.github.xxa.systempanel.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process names the user has protected from killing, kept in SharedPreferences.
 */
public class Exclusions {
    private static final String PREFS = "systempanel_exclusions";
    private static final String KEY = "excluded";

    private Exclusions() {
    }

    public static boolean isExcluded(Context context, String name) {
        return prefs(context).getStringSet(KEY, Collections.<String>emptySet()).contains(name);
    }

    public static void setExcluded(Context context, String name, boolean excluded) {
        SharedPreferences prefs = prefs(context);
        // The stored set must not be changed in place, so a copy is edited and written back.
        Set<String> names = new HashSet<>(prefs.getStringSet(KEY, Collections.<String>emptySet()));
        if (excluded) {
            names.add(name);
        } else {
            names.remove(name);
        }
        prefs.edit().putStringSet(KEY, names).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
