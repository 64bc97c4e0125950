/*
 * Close button of the home brightness dialog. It reports the last brightness to the listener when
 * one is set, then dismisses.
 */
package unnamed;

import android.view.View;

class HomeCloseClickListener implements View.OnClickListener {
    final HomeBrightnessDialog dialog;

    HomeCloseClickListener(HomeBrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onBrightnessSelected(dialog.brightness);
        }
        dialog.dismissDialog();
    }
}
