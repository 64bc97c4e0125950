package unnamed;

import android.view.View;

class BrightnessCloseClickListener implements View.OnClickListener {
    final BrightnessDialog dialog;

    BrightnessCloseClickListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses without notifying the listener, discarding the chosen value and its preview.
     */
    @Override
    public void onClick(View v) {
        dialog.restoreBrightness();
        dialog.dismissDialog();
    }
}
