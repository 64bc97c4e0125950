/*
 * Makes one kind of intent: it opens OptimizeActivity and carries the battery level as an int
 * extra named level.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jalvator.batterysaver.powerbattery.optimize.OptimizeActivity;

/**
 * Builds the intent that the notification's action area carries: the older optimize screen for the
 * given battery level ("level" extra).
 */
public class ActionIntentFactory {

    public static Intent createIntent(Context context, int level) {
        return new Intent(context, OptimizeActivity.class).putExtra("level", level);
    }
}
