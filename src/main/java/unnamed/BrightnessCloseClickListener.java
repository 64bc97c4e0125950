package unnamed;

import android.view.View;

class BrightnessCloseClickListener implements View.OnClickListener {
    final BrightnessDialog dialog;

    BrightnessCloseClickListener(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses without notifying the listener, discarding the chosen value.
     */
    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
