/*
 * Close button of ModePreviewDialog. It dismisses without notifying the listener, so onApply is
 * never reached this way.
 */
package unnamed;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {
    final ModePreviewDialog dialog;

    PreviewCloseClickListener(ModePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
