/*
 * Sorts apps by getSizeBytes in descending order.
 */
package unnamed;

import android.content.Context;

import java.util.Comparator;

/**
 * Orders apps by memory, largest first.
 */
public class MemorySortComparator implements Comparator<AppInfo> {

    public MemorySortComparator(Context context) {
    }

    @Override
    public int compare(AppInfo first, AppInfo second) {
        long difference = second.getSizeBytes() - first.getSizeBytes();
        // Returns the sign rather than the long cast to int. For example, first 10 and second 30
        // give 20, so 1 is returned and the 30-byte app comes first.
        return difference > 0 ? 1 : (difference < 0 ? -1 : 0);
    }
}
