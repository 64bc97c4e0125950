/*
 * Runs once the home dialog's slider is laid out. It measures the usable width, places the label
 * for the stored brightness and moves the slider to that value.
 */
package unnamed;

import util.MathUtil;

class HomeBrightnessLayoutRunnable implements Runnable {
    final HomeBrightnessDialog dialog;

    HomeBrightnessLayoutRunnable(HomeBrightnessDialog dialog) {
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
