/*
 * The callback receives only the chosen value, not the dialog.
 */
package unnamed;

/**
 * Told the brightness (0 to 255) chosen in HomeBrightnessDialog when it closes.
 */
public interface HomeBrightnessListener {
    void onBrightnessSelected(int brightness);
}
