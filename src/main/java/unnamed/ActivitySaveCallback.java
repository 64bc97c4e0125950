/*
 * Handles the result of saving an edited mode. On success it logs, hands the returned mode to the
 * activity, then closes the screen. On failure it shows the update error and stays open.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.mode.ModeModel;
import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

public class ActivitySaveCallback implements ModeRequestCallback {

    final NewModeActivity activity;

    public ActivitySaveCallback(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ModeModel mode) {
        AppLogger.log("onSuccess...!");
        // The mode passed in by the request, not the activity's own edited copy, is what the
        // activity receives.
        NewModeActivity.onModeUpdated(activity, mode);
        activity.finish();
    }

    @Override
    public void onFailure(ModeModel mode, Throwable e) {
        NewModeActivity.showUpdateError(activity, activity.getString(R.string.update_mode_error));
    }

}
