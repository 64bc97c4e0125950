/*
 * Edits one mode. onCreate reads the optional EXTRA_MODE Parcelable, then initViews fills the form
 * either from that mode or from the live device settings. The check boxes are flipped by their row
 * handlers. Brightness and timeout are kept in fields that the dialogs' listener objects change
 * through the static methods. saveMode builds a new ModeModel from the form and passes it to
 * ModeStore with one of three callback classes, chosen by whether the mode is new, is the current
 * one, or is another stored mode.
 */
package com.jalvator.batterysaver.powerbattery.mode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;

import unnamed.ActivityAddCallback;
import unnamed.ActivityBrightnessListener;
import unnamed.ActivitySaveCallback;
import unnamed.ActivityTimeoutListener;
import unnamed.ActivityUpdateCallback;
import unnamed.BatteryPrefs;
import unnamed.BrightnessDialog;
import unnamed.CheckBoxTintHelper;
import unnamed.DeviceSettingsHelper;
import unnamed.TimeoutDialog;

/**
 * Mode editor. Without a mode in the intent it adds a new mode starting from the device's
 * current settings; with one it edits that mode. Save hands the mode to the store.
 */
public class NewModeActivity extends BaseActivity {

    /**
     * The key under which ModeActivity puts the Parcelable mode to edit.
     */
    public static final String EXTRA_MODE = "mode";

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.nameedit)
    public EditText nameEdit;
    @BindView(R.id.screen_value)
    public TextView textScreenValue;
    @BindView(R.id.screen_timeout_value)
    public TextView textScreenTimeoutValue;
    @BindView(R.id.cb_vibrate)
    public AppCompatCheckBox mCBVibrate;
    @BindView(R.id.cb_wifi)
    public AppCompatCheckBox mCBWifi;
    @BindView(R.id.cb_sync)
    public AppCompatCheckBox mCBSync;

    /**
     * Read by code outside the class through getModeSettings.
     */
    private BatteryPrefs settings;
    private ModeStore modeStore;
    /**
     * The mode handed in for editing, or null when adding.
     */
    private ModeModel editedMode;
    /**
     * Kept here and not read back from the views. The brightness dialog's result reaches it
     * through updateBrightness, and saveMode reads it.
     */
    private int brightness;
    /**
     * The timeout in the same unit the mode stores. It changes through updateScreenTimeout.
     */
    private int screenTimeout;

    /**
     * The static methods below let the callback and listener objects read or change this
     * activity's private fields without reaching into them directly.
     */
    public static void showAddError(NewModeActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showUpdateError(NewModeActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void onModeUpdated(NewModeActivity activity, ModeModel mode) {
        // Once this is set, a later save takes an update path with this mode's id instead of
        // adding a new row, and resetName restores this mode's name.
        activity.editedMode = mode;
    }

    public static void updateBrightness(NewModeActivity activity, int brightness) {
        // Only the field changes. textScreenValue is not touched here.
        activity.brightness = brightness;
    }

    public static void updateScreenTimeout(NewModeActivity activity, int screenTimeout) {
        activity.screenTimeout = screenTimeout;
    }

    public static ModeModel getEditedMode(NewModeActivity activity) {
        return activity.editedMode;
    }

    public static BatteryPrefs getModeSettings(NewModeActivity activity) {
        return activity.settings;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_mode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = BatteryPrefs.getInstance(this);
        modeStore = new ModeStore(this);
        // getParcelableExtra returns null when the extra is absent, which is how the add case is
        // told apart from the edit case.
        editedMode = getIntent().getParcelableExtra(EXTRA_MODE);
        initViews();
    }

    private void initViews() {
        // The title reflects the mode of the screen: new when editedMode is null, edit otherwise.
        setUpToolbar(mToolbar, editedMode == null ? R.string.new_mode : R.string.edit_mode);
        // Tinting is done before any state is set, so it applies to every box whatever its checked
        // state.
        CheckBoxTintHelper.tintCheckBoxes(this, mCBVibrate, mCBWifi, mCBSync);
        // The boxes are not clickable, so a tap goes to the row handler, which flips the box.
        mCBVibrate.setClickable(false);
        mCBWifi.setClickable(false);
        mCBSync.setClickable(false);

        if (editedMode != null) {
            nameEdit.setText(editedMode.getName());
            brightness = editedMode.getBrightness();
            screenTimeout = editedMode.getScreenTimeout();
            mCBVibrate.setChecked(editedMode.isVibrateOn());
            mCBWifi.setChecked(editedMode.isWifiEnabled());
            mCBSync.setChecked(editedMode.isAutoSyncOn());
        } else {
            // A new mode starts from the device's present settings, so saving it unchanged records
            // the current state.
            brightness = DeviceSettingsHelper.getScreenBrightness(this);
            screenTimeout = DeviceSettingsHelper.getScreenTimeout(this);
            mCBVibrate.setChecked(DeviceSettingsHelper.isVibrateMode(this));
            mCBWifi.setChecked(DeviceSettingsHelper.isWifiEnabled(this));
            mCBSync.setChecked(DeviceSettingsHelper.isAutoSyncEnabled());
        }
        // Both labels are set from the fields after either branch, so they always match the values
        // that saveMode will store.
        textScreenValue.setText(DeviceSettingsHelper.formatBrightnessPercent(brightness));
        textScreenTimeoutValue.setText(DeviceSettingsHelper.getScreenTimeoutLabel(this, screenTimeout));
    }

    /**
     * Puts back the edited mode's name, or clears the field for a new mode.
     */
    @OnClick(R.id.name_reset)
    public void resetName() {
        // For example, after typing over "Night" while editing it, the field shows "Night" again.
        // For a new mode it becomes empty.
        nameEdit.setText(editedMode == null ? "" : editedMode.getName());
    }

    @OnClick(R.id.vibrate_layout)
    public void vibrateStatus() {
        mCBVibrate.setChecked(!mCBVibrate.isChecked());
    }

    @OnClick(R.id.screen_layout)
    public void changeScreenBrightness() {
        // The dialog starts at the current field value. Its result comes back through
        // ActivityBrightnessListener.
        new BrightnessDialog(this, brightness, new ActivityBrightnessListener(this)).show(true);
    }

    @OnClick(R.id.screen_timeout_layout)
    public void changeScreenTimeout() {
        // The timeout dialog works the same way, reporting through ActivityTimeoutListener.
        new TimeoutDialog(this, screenTimeout, new ActivityTimeoutListener(this)).show(true);
    }

    @OnClick(R.id.wifi_layout)
    public void wifiStatus() {
        mCBWifi.setChecked(!mCBWifi.isChecked());
    }

    @OnClick(R.id.sync_layout)
    public void syncStatus() {
        mCBSync.setChecked(!mCBSync.isChecked());
    }

    /**
     * Adds a new mode, or updates the edited one. The current mode goes through
     * ActivityUpdateCallback, which applies it again once stored.
     */
    @OnClick(R.id.btn_save)
    public void saveMode() {
        // A new mode is built with id 0 because addMode replaces it with the row id. Edits keep
        // the original id so updateMode finds the row. The name is trimmed, so "  Night  " is
        // stored as "Night". Nothing here rejects an empty name.
        ModeModel mode = new ModeModel(editedMode == null ? 0 : editedMode.getId(), nameEdit.getText().toString().trim(),
                brightness, screenTimeout, mCBVibrate.isChecked(), mCBWifi.isChecked(), mCBSync.isChecked());
        if (editedMode == null) {
            modeStore.addMode(mode, new ActivityAddCallback(this));
        } else if (editedMode.getId() == settings.getCurrentModeId()) {
            modeStore.updateMode(mode, new ActivityUpdateCallback(this));
        } else {
            modeStore.updateMode(mode, new ActivitySaveCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        // The store is closed here, so any save must have finished before the activity is
        // destroyed.
        modeStore.close();
        super.onDestroy();
    }
}
