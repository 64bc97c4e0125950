/*
 * Each boost builds a new ProcessKiller for the stored context and runs one kill pass.
 */
package unnamed;

import android.content.Context;

/**
 * Boosts the phone by stopping the background processes that may be stopped.
 */
public class BoostManager {
    private final Context context;

    public BoostManager(Context context) {
        this.context = context;
    }

    public void boost() {
        new ProcessKiller(context).killProcesses(3);
    }
}
