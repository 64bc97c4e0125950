/*
 * Handles the result of adding a mode from NewModeActivity. Success closes the screen. Failure
 * keeps it open and shows the fixed add-mode error text, ignoring the mode and the throwable.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.mode.ModeModel;
import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

public class ActivityAddCallback implements ModeRequestCallback {

    final NewModeActivity activity;

    public ActivityAddCallback(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ModeModel mode) {
        activity.finish();
    }

    @Override
    public void onFailure(ModeModel mode, Throwable e) {
        NewModeActivity.showAddError(activity, activity.getString(R.string.add_mode_error));
    }
}
