/*
 * Brightness slider dialog for the home screen, on a 0-255 scale. Each user drag previews on the
 * host window and also writes the device brightness through HomeBrightnessSeekListener. The single
 * close button reports the last value to the listener, and nothing puts the window back. The
 * constructor captures the host window. bindViews sets up the slider and label, and a posted
 * runnable realigns them once the slider has a width.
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

public class HomeBrightnessDialog extends BaseDialog {
    private NumberFormat numberFormat;
    private TextView progressText;
    /**
     * Label start in pixels: 45dp minus edgePadding.
     */
    private int leftOffset;
    /**
     * 7dp inset, taken off each end of the slider width.
     */
    int edgePadding;
    SeekBar seekBar;

    HomeBrightnessListener listener;
    int brightness;
    /**
     * Stays 0 until HomeBrightnessLayoutRunnable runs, so earlier label placements ignore the
     * slider width.
     */
    int sliderWidth;

    private Window window;
    private WindowManager.LayoutParams windowParams;

    public HomeBrightnessDialog(Context context, int brightness, HomeBrightnessListener listener) {
        super(context);

        this.listener = listener;
        this.brightness = brightness;
        numberFormat = NumberFormat.getInstance();
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setMaximumFractionDigits(0);
        // Requires the dialog context to be an Activity, or the cast throws.
        window = ((Activity) getDialogContext()).getWindow();
        windowParams = window.getAttributes();

        edgePadding = DensityUtil.dipToPx(getDialogContext(), 7f);
        leftOffset = DensityUtil.dipToPx(getDialogContext(), 45f) - edgePadding;
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(getDialogContext()).inflate(R.layout.layout_dialog_lightness, null);
        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        ViewCacheHelper.findViewCached(contentView, R.id.btn_close_dialog).setOnClickListener(new HomeCloseClickListener(this));
        seekBar = ViewCacheHelper.findViewCached(contentView, R.id.seekbar_screen_brightness_home);
        progressText = ViewCacheHelper.findViewCached(contentView, R.id.tv_progress);
        seekBar.setMax(255);
        // Starts at the device's current brightness, before the seek listener is attached. The
        // posted runnable later replaces it with the constructor's brightness.
        seekBar.setProgress(DeviceSettingsHelper.getScreenBrightness(getDialogContext()));
        // sliderWidth is still 0 here, so the label sits at leftOffset until the runnable moves
        // it.
        updateProgressPosition(brightness);
        // The constructor's brightness reaches the window as soon as the view is built, before any
        // drag.
        applyBrightness(brightness);
        seekBar.setOnSeekBarChangeListener(new HomeBrightnessSeekListener(this));
        seekBar.post(new HomeBrightnessLayoutRunnable(this));
    }

    final void updateProgressPosition(int newBrightness) {
        progressText.setText(DeviceSettingsHelper.formatBrightnessPercent(newBrightness));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
        // Example: brightness 255 puts the label at the full sliderWidth plus leftOffset, and 0
        // puts it at leftOffset.
        layoutParams.leftMargin = (int) (MathUtil.abs(newBrightness) / 255.0f * sliderWidth) + leftOffset;
        progressText.setLayoutParams(layoutParams);
    }

    private void applyBrightness(int newBrightness) {
        // 0-255 maps to 0.0-1.0 for this window only.
        windowParams.screenBrightness = newBrightness / 255.0f;
        window.setAttributes(windowParams);
    }

    /**
     * Static route used by HomeBrightnessSeekListener to reach the private applyBrightness.
     */
    static void accessApplyBrightness(HomeBrightnessDialog dialog, int newBrightness) {
        dialog.applyBrightness(newBrightness);
    }

}
