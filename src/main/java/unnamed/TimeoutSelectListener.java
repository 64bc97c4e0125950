/*
 * Bridges adapter row clicks to TimeoutDialog. It forwards the timeout to the dialog's own
 * listener when present, then always dismisses the dialog.
 */
package unnamed;

class TimeoutSelectListener implements TimeoutChangeListener {
    final TimeoutDialog dialog;

    TimeoutSelectListener(TimeoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTimeoutChanged(int timeoutMs) {
        if (dialog.listener != null) {
            dialog.listener.onTimeoutChanged(timeoutMs);
        }
        dialog.dismissDialog();
    }
}
