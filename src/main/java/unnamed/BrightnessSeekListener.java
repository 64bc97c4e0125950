/*
 * Turns user drags on BrightnessDialog's slider into a new stored brightness, a moved label and a
 * window preview.
 */
package unnamed;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BrightnessDialog dialog;

    BrightnessSeekListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, such as the layout runnable's, are skipped, so they
        // never overwrite the stored value.
        if (fromUser) {
            // Progress 0 is raised to 2, so neither the stored nor the previewed value is ever 0.
            int newBrightness = progress == 0 ? 2 : progress;
            dialog.brightness = newBrightness;
            dialog.updateProgressPosition(dialog.brightness);
            BrightnessDialog.accessApplyBrightness(dialog, newBrightness);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
