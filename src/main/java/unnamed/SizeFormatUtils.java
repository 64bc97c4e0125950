/*
 * Wraps Formatter.formatShortFileSize, which picks a unit and rounds, e.g. 1536000 bytes to about
 * 1.5 MB.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Byte counts as short readable sizes.
 */
public class SizeFormatUtils {

    public static String formatSize(Context context, long bytes) {
        return Formatter.formatShortFileSize(context, bytes);
    }
}
