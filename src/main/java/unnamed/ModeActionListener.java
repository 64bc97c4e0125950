/*
 * Callbacks for a mode being saved, deleted, or the action cancelled.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.mode.ModeModel;

public interface ModeActionListener {

    void onModeSaved(ModeModel mode, int modeId);

    void onModeDeleted(ModeModel mode, int modeId);

    void onCancelled();

}
