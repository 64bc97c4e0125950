package unnamed;

/**
 * Called when the user applies the mode shown in BrightnessPreviewDialog.
 */
public interface PreviewApplyListener {

    void onApply();

}
