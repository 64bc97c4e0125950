/*
 * Null-tolerant close helper: null returns at once, and an exception from close is printed, not
 * thrown.
 */
package util;

import java.io.Closeable;

/**
 * Closes streams and readers quietly, for finally blocks.
 */
public class ReleaseUtil {

    public static void release(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
