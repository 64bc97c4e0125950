/*
 * Handles user drags on the home brightness slider. It stores the value, moves the label, previews
 * it on the window and writes it to the device setting.
 */
package unnamed;

import android.widget.SeekBar;

class HomeBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final HomeBrightnessDialog dialog;

    HomeBrightnessSeekListener(HomeBrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress 0 becomes 2, so dragging fully left stores, shows and writes 2 rather than
            // 0.
            int newBrightness = progress == 0 ? 2 : progress;
            dialog.brightness = newBrightness;
            dialog.updateProgressPosition(dialog.brightness);
            HomeBrightnessDialog.accessApplyBrightness(dialog, newBrightness);
            // Runs on every user progress step, not only on release, so the device setting follows
            // the drag as it happens.
            DeviceSettingsHelper.setScreenBrightness(dialog.getDialogContext(), newBrightness);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
