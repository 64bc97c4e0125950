package unnamed;

import com.jalvator.batterysaver.powerbattery.mode.ModeModel;
import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

public class ActivityUpdateCallback implements ModeRequestCallback {

    final NewModeActivity activity;

    public ActivityUpdateCallback(NewModeActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen always closes on success. The id check only decides whether the device gets the
     * edited mode applied first.
     */
    @Override
    public void onSuccess(ModeModel mode) {
        // re-apply the mode when the edited one is the active one
        if (NewModeActivity.getEditedMode(activity).getId() == NewModeActivity.getModeSettings(activity).getCurrentModeId()) {
            DeviceSettingsHelper.applyMode(activity, mode);
        }
        activity.finish();
    }

    @Override
    public void onFailure(ModeModel mode, Throwable e) {

    }

}
