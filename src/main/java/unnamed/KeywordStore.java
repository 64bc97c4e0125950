/*
 * Keeps one store per application context: getInstance rebuilds it when BatteryApplication's
 * context is a different object. The constructor loads the keywords once. add and clear change the
 * list and write it back at once, and getKeywords returns copies. All list access is synchronized
 * on the store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvator.batterysaver.powerbattery.BatteryApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocked-package keywords last received, kept on the device for offline launches.
 */
public class KeywordStore {
    private static final String KEY = "keywords";
    private static KeywordStore instance;

    private final Context appContext;
    private final SharedPreferences preferences;
    private final List<String> keywords = new ArrayList<>();

    private KeywordStore(Context context) {
        appContext = context;
        preferences = context.getSharedPreferences("keyword_store", Context.MODE_PRIVATE);
        // Keywords are kept as one newline-joined string. For example, a and b on two lines read
        // back as [a, b]; nothing stored gives an empty list.
        String stored = preferences.getString(KEY, "");
        if (!TextUtils.isEmpty(stored)) {
            for (String keyword : stored.split("\n")) {
                keywords.add(keyword);
            }
        }
    }

    /**
     * The store of the running application.
     */
    public static synchronized KeywordStore getInstance() {
        Context context = BatteryApplication.getContext();
        if (instance == null || instance.appContext != context) {
            instance = new KeywordStore(context);
        }
        return instance;
    }

    public synchronized List<String> getKeywords() {
        return new ArrayList<>(keywords);
    }

    public synchronized void clear() {
        keywords.clear();
        save();
    }

    public synchronized void add(String keyword) {
        keywords.add(keyword);
        save();
    }

    private void save() {
        // apply writes to disk in the background, so the caller does not wait on storage.
        preferences.edit().putString(KEY, TextUtils.join("\n", keywords)).apply();
    }
}
