package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jalvator.batterysaver.powerbattery.optimize.NewOptimizeActivity;

/**
 * Builds the intent behind the battery notification's action area: the optimize screen, which
 * reads the battery level from the "level" extra.
 */
public class ActionIntentFactory {
    public static Intent createIntent(Context context, int level) {
        return new Intent(context, NewOptimizeActivity.class).putExtra("level", level);
    }
}
