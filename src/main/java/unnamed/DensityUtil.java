/*
 * Small display helpers: dip-to-pixel conversion using the screen density, and the display's width
 * and height in pixels.
 */
package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels and reads the screen size.
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
