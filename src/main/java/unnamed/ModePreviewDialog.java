/*
 * Builds its content when BaseDialog asks createContentView: the preview layout is inflated and
 * every row is filled once from the mode passed in. Later changes to the mode object are not
 * shown. The apply and close buttons each get a listener class built with this dialog, and what a
 * tap does is decided in those classes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.mode.ModeModel;

/**
 * Read-only summary of a mode's settings, with apply and close buttons. The apply listener may be
 * null.
 */
public class ModePreviewDialog extends BaseDialog {

    PreviewApplyListener listener;
    private ModeModel mode;

    public ModePreviewDialog(Context context, ModeModel mode, PreviewApplyListener listener) {
        super(context);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent, so the root's own layout attributes are not applied here.
        View contentView = LayoutInflater.from(getDialogContext()).inflate(R.layout.dl_mode_default_preview, null, false);
        bindViews(contentView);
        return contentView;
    }

    /**
     * Fills each row from the mode given at construction. Brightness is shown as a percent,
     * timeout as a label, and the toggles as on or off strings.
     */
    private void bindViews(View contentView) {
        TextView title = ViewCacheHelper.findViewCached(contentView, R.id.title);
        TextView screen = ViewCacheHelper.findViewCached(contentView, R.id.screen_value);
        TextView screenTimeout = ViewCacheHelper.findViewCached(contentView, R.id.screen_timeout_value);
        // These ids share names with the mode screen's checkboxes but are cast to TextView. Their
        // views in this layout must be TextViews or subclasses.
        TextView vibrate = ViewCacheHelper.findViewCached(contentView, R.id.cb_vibrate);
        TextView wifi = ViewCacheHelper.findViewCached(contentView, R.id.cb_wifi);
        TextView sync = ViewCacheHelper.findViewCached(contentView, R.id.cb_sync);
        // Both listeners receive this dialog, not the mode; anything they need comes through the
        // dialog.
        ViewCacheHelper.findViewCached(contentView, R.id.apply_screen).setOnClickListener(new PreviewApplyClickListener(this));
        ViewCacheHelper.findViewCached(contentView, R.id.bt_close).setOnClickListener(new PreviewCloseClickListener(this));

        title.setText(mode.getName());
        screen.setText(DeviceSettingsHelper.formatBrightnessPercent(mode.getBrightness()));
        // The timeout label is built with the dialog's context, and the raw timeout value goes in
        // unchanged.
        screenTimeout.setText(DeviceSettingsHelper.getScreenTimeoutLabel(getDialogContext(), mode.getScreenTimeout()));
        vibrate.setText(mode.isVibrateOn() ? getDialogContext().getString(R.string.on) : getDialogContext().getString(R.string.off));
        wifi.setText(mode.isWifiEnabled() ? getDialogContext().getString(R.string.on) : getDialogContext().getString(R.string.off));
        sync.setText(mode.isAutoSyncOn() ? getDialogContext().getString(R.string.on) : getDialogContext().getString(R.string.off));
    }

}
