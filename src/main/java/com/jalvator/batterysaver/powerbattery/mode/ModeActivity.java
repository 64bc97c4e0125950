/*
 * Lists the stored modes and lets the user apply or edit them. onResume rebuilds the list from
 * ModeStore each time, with the current mode id from BatteryPrefs. A row tap remembers the mode
 * and opens ModePreviewDialog, whose apply goes back to onApply. The add button and each row's
 * edit button share onClick, which starts NewModeActivity. The store is opened in onCreate and
 * closed in onDestroy.
 */
package com.jalvator.batterysaver.powerbattery.mode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.activity.BaseActivity;

import unnamed.BatteryPrefs;
import unnamed.ModePreviewDialog;
import unnamed.DeviceSettingsHelper;
import unnamed.PreviewApplyListener;

/**
 * Lists the stored modes with the current one marked. Tapping a mode previews it and can apply
 * it; the add button and each row's edit button open NewModeActivity.
 */
public class ModeActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, PreviewApplyListener {

    /**
     * These two views are found by id in onCreate rather than bound by annotation.
     */
    public Toolbar mToolbar;
    public ListView mListMode;

    private BatteryPrefs settings;
    /**
     * One store instance lives from onCreate to onDestroy and is closed there.
     */
    private ModeStore modeStore;
    private ModeAdapter modeAdapter;
    /**
     * The mode shown in the preview dialog, applied by onApply.
     */
    private ModeModel selectedMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = BatteryPrefs.getInstance(this);
        modeStore = new ModeStore(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setUpToolbar(mToolbar, R.string.mode_list_title);
        mListMode = (ListView) findViewById(R.id.list_mode);
        mListMode.setOnItemClickListener(this);
        findViewById(R.id.btn_add_mode).setOnClickListener(this);
    }

    /**
     * Reloads the list, so a mode added or changed in the editor shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadModes();
    }

    private void loadModes() {
        // The adapter keeps the current id it was built with, so the mark moves only when a new
        // adapter is made here.
        modeAdapter = new ModeAdapter(this, settings.getCurrentModeId());
        for (ModeModel mode : modeStore.getModes()) {
            modeAdapter.addItem(mode);
        }
        mListMode.setAdapter(modeAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the dialog opens, because onApply takes the mode from this field, not from
        // the dialog.
        selectedMode = modeAdapter.getItem(position);
        new ModePreviewDialog(this, selectedMode, this).show(true);
    }

    /**
     * The add button opens an empty editor; a row's edit button (tagged with its mode) opens the
     * editor on that mode.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, NewModeActivity.class);
        // Every view that reaches this method other than the add button is an edit button from
        // ModeAdapter, whose tag holds its ModeModel.
        if (view.getId() != R.id.btn_add_mode) {
            // The mode is sent as a Parcelable extra. The editor therefore gets a rebuilt copy,
            // and its changes reach this list only through the store and the reload in onResume.
            intent.putExtra(NewModeActivity.EXTRA_MODE, (ModeModel) view.getTag());
        }
        startActivity(intent);
    }

    /**
     * The mode is recorded as current before its settings are applied, as applySavedMode does.
     */
    @Override
    public void onApply() {
        settings.setCurrentMode(selectedMode.getId());
        DeviceSettingsHelper.applyMode(this, selectedMode);
        // Rebuilding the list moves the current-mode mark to the mode just applied.
        loadModes();
    }

    @Override
    protected void onDestroy() {
        // The store is closed before super.onDestroy, after which no query can run.
        modeStore.close();
        super.onDestroy();
    }
}
