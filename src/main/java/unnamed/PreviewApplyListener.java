/*
 * Callback with a single method, so it can be given as a lambda.
 */
package unnamed;

/**
 * Called when the user applies the mode shown in ModePreviewDialog.
 */
public interface PreviewApplyListener {

    void onApply();

}
