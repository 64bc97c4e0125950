/*
 * Builds the dialog view and keeps the slider and a floating percent label in step. It writes
 * preview values into the host activity's window attributes. The constructor captures that window,
 * its layout params and the opening brightness. bindViews wires the close, apply and seek
 * listeners and posts a runnable that measures the slider once it has a width. The companion
 * listener and runnable classes read and write the package-visible fields directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;

import java.math.RoundingMode;
import java.text.NumberFormat;

import util.MathUtil;

/**
 * Slider dialog for brightness on a 0–255 scale. Dragging only previews on this activity's window.
 * The value reaches the listener only through apply; close puts the window's brightness back.
 */
public class BrightnessDialog extends BaseDialog {
    private NumberFormat numberFormat;
    private TextView progressText;
    /**
     * Label start in pixels: 45dp minus edgePadding, added to every computed label offset.
     */
    private int leftOffset;
    /**
     * 7dp inset, taken off each end of the slider when sliderWidth is measured.
     */
    int edgePadding;
    SeekBar seekBar;

    BrightnessListener listener;
    int brightness;
    /**
     * Stays 0 until BrightnessLayoutRunnable runs. Until then the label is placed at leftOffset
     * whatever the brightness.
     */
    int sliderWidth;

    private Window window;
    private WindowManager.LayoutParams windowParams;
    /**
     * The window's brightness when the dialog opened, put back when it is closed without apply.
     */
    private float openingScreenBrightness;

    public BrightnessDialog(Context context, int brightness, BrightnessListener listener) {
        super(context);

        this.listener = listener;
        this.brightness = brightness;
        numberFormat = NumberFormat.getInstance();
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setMaximumFractionDigits(0);
        // The cast requires the dialog context to be an Activity; any other Context throws
        // ClassCastException here.
        window = ((Activity) getDialogContext()).getWindow();
        windowParams = window.getAttributes();
        openingScreenBrightness = windowParams.screenBrightness;

        edgePadding = DensityUtil.dipToPx(getDialogContext(), 7f);
        leftOffset = DensityUtil.dipToPx(getDialogContext(), 45f) - edgePadding;
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(getDialogContext()).inflate(R.layout.dl_mode_brightness, null);
        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        ViewCacheHelper.findViewCached(contentView, R.id.btn_close).setOnClickListener(new BrightnessCloseClickListener(this));
        ViewCacheHelper.findViewCached(contentView, R.id.apply_screen).setOnClickListener(new BrightnessApplyClickListener(this));
        seekBar = ViewCacheHelper.findViewCached(contentView, R.id.seekbar_screen_brightness);
        progressText = ViewCacheHelper.findViewCached(contentView, R.id.tv_progress);
        // With a maximum of 255, slider progress and brightness are the same number, with no
        // scaling between them.
        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        // Posted so it runs after layout, when getWidth on the slider returns a real value instead
        // of 0.
        seekBar.post(new BrightnessLayoutRunnable(this));
    }

    final void updateProgressPosition(int newBrightness) {
        progressText.setText(DeviceSettingsHelper.formatBrightnessPercent(newBrightness));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
        // Example: brightness 128 with sliderWidth 500 gives 128 / 255 * 500 = 250.98. That is
        // truncated to 250, then leftOffset is added.
        layoutParams.leftMargin = (int) (MathUtil.abs(newBrightness) / 255.0f * sliderWidth) + leftOffset;
        progressText.setLayoutParams(layoutParams);
    }

    private void applyBrightness(int newBrightness) {
        // Maps 0-255 onto the window's 0.0-1.0 brightness; 255 gives 1.0 and 2 gives about 0.008.
        // Only this window changes, not the device setting.
        windowParams.screenBrightness = newBrightness / 255.0f;
        window.setAttributes(windowParams);
    }

    /**
     * Static route used by BrightnessSeekListener to reach the private applyBrightness.
     */
    static void accessApplyBrightness(BrightnessDialog dialog, int newBrightness) {
        dialog.applyBrightness(newBrightness);
    }

    final void restoreBrightness() {
        windowParams.screenBrightness = openingScreenBrightness;
        window.setAttributes(windowParams);
    }

}
