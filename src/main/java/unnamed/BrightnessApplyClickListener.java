/*
 * Apply button of BrightnessDialog. It hands the slider's current value to the listener when one
 * is set, then dismisses without restoring the window.
 */
package unnamed;

import android.view.View;

class BrightnessApplyClickListener implements View.OnClickListener {
    final BrightnessDialog dialog;

    BrightnessApplyClickListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onBrightnessChanged(dialog.brightness);
        }
        dialog.dismissDialog();
    }
}
