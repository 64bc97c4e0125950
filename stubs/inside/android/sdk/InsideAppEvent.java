// Stand-in for the "inside" analytics SDK: the launch event is accepted and dropped.
package inside.android.sdk;

import android.app.Activity;

/**
 * App lifecycle events for the analytics SDK.
 */
public class InsideAppEvent {
    private InsideAppEvent() {
    }

    public static void onCreateMainActivity(Activity activity) {
    }
}
