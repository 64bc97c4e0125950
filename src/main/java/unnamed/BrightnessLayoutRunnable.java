/*
 * Runs once BrightnessDialog's slider is laid out. It measures the usable slider width, places the
 * percent label for the starting brightness and sets the slider to that value.
 */
package unnamed;

import util.MathUtil;

class BrightnessLayoutRunnable implements Runnable {
    final BrightnessDialog dialog;

    BrightnessLayoutRunnable(BrightnessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        dialog.seekBar.getLocationOnScreen(location);
        dialog.sliderWidth = dialog.seekBar.getWidth() - dialog.edgePadding * 2;
        dialog.updateProgressPosition(dialog.brightness);
        dialog.seekBar.setProgress(MathUtil.abs(dialog.brightness));
    }
}
