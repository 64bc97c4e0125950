/*
 * Apply button of ModePreviewDialog. It calls the listener's onApply when a listener is set, then
 * always dismisses.
 */
package unnamed;

import android.view.View;

class PreviewApplyClickListener implements View.OnClickListener {
    final ModePreviewDialog dialog;
    PreviewApplyClickListener(ModePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onApply();
        }
        dialog.dismissDialog();
    }
}
