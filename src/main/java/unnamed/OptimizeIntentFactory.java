/*
 * Static factory for an explicit intent to NewOptimizeActivity; the caller still has to start it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

/**
 * Builds the intent that opens the optimize screen for the given battery level ("level" extra).
 */
public class OptimizeIntentFactory {

    public static Intent createIntent(Context context, int level) {
        // putExtra returns the same intent, so the chained call hands back the finished intent.
        return new Intent(context, NewOptimizeActivity.class).putExtra("level", level);
    }
}
