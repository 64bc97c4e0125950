/*
 * Single callback carrying the brightness value picked in the dialog.
 */
package unnamed;

/**
 * Receives the brightness (0–255) chosen in BrightnessDialog.
 */
public interface BrightnessListener {

    void onBrightnessChanged(int brightness);

}
