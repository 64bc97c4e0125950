/*
 * Exercises battery modes end to end. ModeStore saves and reads ModeModel rows in a database.
 * ModeActivity lists them, previews one in a dialog and applies it to the device, and
 * NewModeActivity creates or edits one. setUp puts Wi-Fi, ringer, sync, brightness and screen
 * timeout into a known state that no test mode matches, so assertDevice can tell whether a mode
 * was really applied. Modes are seeded through storeMode, and the current mode is the id kept in
 * BatteryPrefs, which the list marks and which saving an edit applies again.
 */
package com.jalvator.batterysaver.powerbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.mode.ModeActivity;
import com.jalvator.batterysaver.powerbattery.mode.ModeModel;
import com.jalvator.batterysaver.powerbattery.mode.ModeStore;
import com.jalvator.batterysaver.powerbattery.mode.NewModeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.BatteryPrefs;
import unnamed.ModeRequestCallback;

@RunWith(RobolectricTestRunner.class)
public class ModesTest {

    private Application app;
    private WifiManager wifiManager;
    private AudioManager audioManager;

    /** Records what the store answers. */
    private static class Answer implements ModeRequestCallback {
        /**
         * Stays null until the store calls onSuccess, and then holds the stored mode with its
         * assigned id.
         */
        ModeModel success;
        Throwable failure;

        @Override
        public void onSuccess(ModeModel mode) {
            success = mode;
        }

        @Override
        public void onFailure(ModeModel mode, Throwable e) {
            failure = e;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Device state that every mode below differs from.
        wifiManager.setWifiEnabled(false);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        ContentResolver.setMasterSyncAutomatically(false);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        Settings.System.putInt(app.getContentResolver(), "screen_off_timeout", 15000);
    }

    /**
     * Each call opens and closes its own store and returns the mode given to onSuccess. It reads
     * the answer straight after addMode, so it returns null unless the callback has already run by
     * then.
     */
    private ModeModel storeMode(ModeModel mode) {
        ModeStore store = new ModeStore(app);
        Answer answer = new Answer();
        store.addMode(mode, answer);
        store.close();
        return answer.success;
    }

    private static ModeModel day() {
        // Built with id 0; the copy that storeMode returns carries the id the store assigned. Its
        // brightness of 200 shows as 78% and its 60000 ms timeout as "1 mins" in the editor.
        return new ModeModel(0, "Day", 200, 60000, false, false, false);
    }

    private static ModeModel night() {
        // Night differs from setUp's device state in every field: brightness 20, timeout 300000
        // ms, and all three switches on.
        return new ModeModel(0, "Night", 20, 300000, true, true, true);
    }

    private static void click(View view) {
        view.performClick();
        // Butter Knife's debouncing listeners accept the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Brightness and timeout are read with a -1 default, so an unset value fails the comparison
     * instead of matching. The ringer is expected to be vibrate for a mode with vibrate on and
     * normal with it off, as the apply and edit tests show.
     */
    private void assertDevice(boolean wifi, int ringer, boolean sync, int brightness, int timeout) {
        assertEquals(wifi, wifiManager.isWifiEnabled());
        assertEquals(ringer, audioManager.getRingerMode());
        assertEquals(sync, ContentResolver.getMasterSyncAutomatically());
        assertEquals(brightness, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(timeout, Settings.System.getInt(app.getContentResolver(), "screen_off_timeout", -1));
    }

    /**
     * getView with a null convertView builds a fresh row from the adapter's current data, so a
     * marker read after apply reflects the adapter at that moment rather than an earlier view.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    // The mode list: Current mode marked; a tap previews; apply sets every device setting and
    // makes the mode current.
    @Test
    public void listPreviewsAndAppliesAMode() {
        ModeModel day = storeMode(day());
        ModeModel night = storeMode(night());
        // Day is made current before the screen opens, so row 0 carries the current marker.
        BatteryPrefs.getInstance(app).setCurrentMode(day.getId());

        ModeActivity activity = Robolectric.buildActivity(ModeActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_mode);
        // Rows follow insertion order: Day first, Night second.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Day", text(row(list, 0), R.id.tv_mode_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_current_mode).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_current_mode).getVisibility());

        // Passes 1 as both the position and the row id. The preview is then taken as the most
        // recently shown dialog.
        list.performItemClick(row(list, 1), 1, 1);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals("Night", text(preview.getWindow().getDecorView(), R.id.title));
        // Worked: the figures match brightness out of 255, rounded, so 20 gives 7.8 and shows 8%.
        // The 300000 ms timeout shows as 5 mins.
        assertEquals("8%", text(preview.getWindow().getDecorView(), R.id.screen_value));
        assertEquals("5 mins", text(preview.getWindow().getDecorView(), R.id.screen_timeout_value));
        // The Wi-Fi check box reads "On" because Night has all its switches on.
        assertEquals("On", text(preview.getWindow().getDecorView(), R.id.cb_wifi));

        preview.findViewById(R.id.apply_screen).performClick();
        assertFalse(preview.isShowing());
        // Apply writes every setting (Wi-Fi on, ringer to vibrate, sync on, brightness 20, timeout
        // 300000) and dismisses the dialog.
        assertDevice(true, AudioManager.RINGER_MODE_VIBRATE, true, 20, 300000);
        assertEquals(night.getId(), BatteryPrefs.getInstance(app).getCurrentModeId());
        // The markers swap without reopening the screen, so applying also refreshes which id the
        // list treats as current.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_current_mode).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_current_mode).getVisibility());
    }

    // Closing the preview applies nothing.
    @Test
    public void closingThePreviewLeavesTheDeviceAlone() {
        storeMode(night());
        ModeActivity activity = Robolectric.buildActivity(ModeActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_mode);
        list.performItemClick(row(list, 0), 0, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.bt_close).performClick();

        assertFalse(preview.isShowing());
        assertDevice(false, AudioManager.RINGER_MODE_NORMAL, false, 100, 15000);
        // With nothing applied, the stored current id stays at its default of 0.
        assertEquals(0, BatteryPrefs.getInstance(app).getCurrentModeId());
    }

    // The list's add and edit actions open the editor, up closes, and a mode stored
    // meanwhile shows when the list comes back.
    @Test
    public void listActionsOpenEditorAndListRefreshesOnReturn() {
        storeMode(day());
        ActivityController<ModeActivity> controller = Robolectric.buildActivity(ModeActivity.class).setup();
        ModeActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.list_mode);

        activity.findViewById(R.id.btn_add_mode).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewModeActivity.class.getName(), add.getComponent().getClassName());
        // Add passes no EXTRA_MODE, so the editor starts a new mode. Edit passes the row's
        // ModeModel under the same key.
        assertNull(add.getParcelableExtra(NewModeActivity.EXTRA_MODE));

        row(list, 0).findViewById(R.id.btn_edit_mode).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewModeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Day", ((ModeModel) edit.getParcelableExtra(NewModeActivity.EXTRA_MODE)).getName());

        // Night is stored behind the open screen. Nothing tells the list, so it can only appear if
        // resuming re-reads the store.
        storeMode(night());
        controller.pause().resume();
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Night", text(row(list, 1), R.id.tv_mode_name));

        // Up arrives as the android.R.id.home menu item and finishes the list.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    // Add a mode through every editor row; the store keeps it and the editor closes.
    @Test
    public void addingAModeStoresItAndClosesTheEditor() {
        NewModeActivity activity = Robolectric.buildActivity(NewModeActivity.class).setup().get();
        // A new mode starts from the device's settings.
        assertEquals("39%", activity.textScreenValue.getText().toString());
        // These are setUp's values: brightness 100 out of 255 is 39.2 and shows 39%, and 15000 ms
        // shows 15 secs.
        assertEquals("15 secs", activity.textScreenTimeoutValue.getText().toString());

        activity.nameEdit.setText("Draft");
        // For a new mode the reset button clears the name to empty. For an edited mode it restores
        // the stored name instead, as the edit test shows.
        click(activity.findViewById(R.id.name_reset));
        assertEquals("", activity.nameEdit.getText().toString());
        activity.nameEdit.setText("Work");

        // Close drops a drag, and its preview on the window with it.
        click(activity.findViewById(R.id.screen_layout));
        Dialog closed = ShadowDialog.getLatestDialog();
        SeekBar dragged = closed.findViewById(R.id.seekbar_screen_brightness);
        // Calls the listener directly to act as a user drag to 200. This previews on the window
        // before any apply.
        shadowOf(dragged).getOnSeekBarChangeListener().onProgressChanged(dragged, 200, true);
        closed.findViewById(R.id.btn_close).performClick();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0f);
        // The row still shows the device's 39%, so the dragged 200 was not kept.
        assertEquals("39%", activity.textScreenValue.getText().toString());

        click(activity.findViewById(R.id.screen_layout));
        Dialog brightness = ShadowDialog.getLatestDialog();
        SeekBar seekBar = brightness.findViewById(R.id.seekbar_screen_brightness);
        // 51 out of 255 is 20%, the figure the row then shows. The mode stores the raw 51.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 51, true);
        brightness.findViewById(R.id.apply_screen).performClick();
        assertFalse(brightness.isShowing());
        assertEquals("20%", activity.textScreenValue.getText().toString());

        click(activity.findViewById(R.id.screen_timeout_layout));
        Dialog timeout = ShadowDialog.getLatestDialog();
        ListView items = timeout.findViewById(R.id.items);
        // There are seven timeout choices. Index 3 is two minutes, stored as 120000 ms, and
        // tapping a row closes the dialog with no separate apply.
        assertEquals(7, items.getAdapter().getCount());
        row(items, 3).performClick();
        assertFalse(timeout.isShowing());
        assertEquals("2 mins", activity.textScreenTimeoutValue.getText().toString());

        // Each click flips a switch that started from setUp's off state, so vibrate, Wi-Fi and
        // sync all end on.
        click(activity.findViewById(R.id.vibrate_layout));
        click(activity.findViewById(R.id.wifi_layout));
        click(activity.findViewById(R.id.sync_layout));
        // Save stores the mode through ModeStore, and the editor finishes once the store reports
        // success.
        click(activity.findViewById(R.id.btn_save));

        assertTrue(activity.isFinishing());
        // The read comes from a newly opened database, so these values are the saved row, not the
        // editor's copy.
        List<ModeModel> modes = storedModes();
        assertEquals(1, modes.size());
        ModeModel work = modes.get(0);
        assertEquals("Work", work.getName());
        assertEquals(51, work.getBrightness());
        assertEquals(120000, work.getScreenTimeout());
        assertTrue(work.isVibrateOn());
        assertTrue(work.isWifiEnabled());
        assertTrue(work.isAutoSyncOn());
    }

    // A failed add keeps the editor open and shows the add error.
    @Test
    public void failedAddShowsTheErrorAndKeepsTheEditorOpen() {
        // A database file already at version 1 but without the modes table makes the insert fail.
        SQLiteDatabase db = app.openOrCreateDatabase("modes.db", Context.MODE_PRIVATE, null);
        db.setVersion(1);
        db.close();
        // The editor opens normally; the failure only shows when save tries to insert.
        NewModeActivity activity = Robolectric.buildActivity(NewModeActivity.class).setup().get();

        click(activity.findViewById(R.id.btn_save));

        // The editor stays open, and the failure shows only as a toast with add_mode_error.
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.add_mode_error), ShadowToast.getTextOfLatestToast());
    }

    // A new store instance reads the modes back.
    private List<ModeModel> storedModes() {
        ModeStore store = new ModeStore(app);
        List<ModeModel> modes = store.getModes();
        store.close();
        return modes;
    }

    private NewModeActivity editor(ModeModel mode) {
        // The mode travels as a parcelable extra under EXTRA_MODE, the key the list's edit action
        // also uses.
        Intent intent = new Intent(app, NewModeActivity.class).putExtra(NewModeActivity.EXTRA_MODE, mode);
        return Robolectric.buildActivity(NewModeActivity.class, intent).setup().get();
    }

    // Edit a mode that is not current. The rows show its values, save updates it, the
    // device is left alone.
    @Test
    public void editingAModeShowsItsValuesAndUpdatesIt() {
        ModeModel day = storeMode(day());
        NewModeActivity activity = editor(day);
        assertEquals("Day", activity.nameEdit.getText().toString());
        // 200 out of 255 is 78.4 and shows 78%; 60000 ms shows as "1 mins".
        assertEquals("78%", activity.textScreenValue.getText().toString());
        assertEquals("1 mins", activity.textScreenTimeoutValue.getText().toString());
        // Day has Wi-Fi off, so the box starts unchecked and one click turns it on.
        assertFalse(activity.mCBWifi.isChecked());

        activity.nameEdit.setText("Sunny");
        click(activity.findViewById(R.id.name_reset));
        // For an edited mode, reset brings back the stored name rather than emptying the field.
        assertEquals("Day", activity.nameEdit.getText().toString());
        click(activity.findViewById(R.id.wifi_layout));
        click(activity.findViewById(R.id.btn_save));

        assertTrue(activity.isFinishing());
        List<ModeModel> modes = storedModes();
        assertEquals(1, modes.size());
        // The update keeps the stored id and adds no second row.
        assertEquals(day.getId(), modes.get(0).getId());
        assertTrue(modes.get(0).isWifiEnabled());
        // The device still matches setUp, because Day is not the current mode.
        assertDevice(false, AudioManager.RINGER_MODE_NORMAL, false, 100, 15000);
    }

    // Rule: the current mode is applied again after an edit, with the edited values, and stays
    // current.
    @Test
    public void editingTheCurrentModeAppliesItAgain() {
        ModeModel night = storeMode(night());
        BatteryPrefs.getInstance(app).setCurrentMode(night.getId());
        NewModeActivity activity = editor(night);

        // One click turns Night's vibrate off.
        click(activity.findViewById(R.id.vibrate_layout));
        click(activity.findViewById(R.id.btn_save));

        assertTrue(activity.isFinishing());
        // The device now holds Night's values with the ringer back to normal, so the edited mode
        // was applied rather than the stored original.
        assertDevice(true, AudioManager.RINGER_MODE_NORMAL, true, 20, 300000);
        assertEquals(night.getId(), BatteryPrefs.getInstance(app).getCurrentModeId());
    }

    // Rule: a stored mode is read back whole by a new store instance.
    @Test
    public void modeIsKeptAcrossANewStoreInstance() {
        // The returned copy carries the assigned id, which the reread must keep.
        ModeModel stored = storeMode(night());

        List<ModeModel> modes = storedModes();

        assertEquals(1, modes.size());
        ModeModel mode = modes.get(0);
        assertEquals(stored.getId(), mode.getId());
        assertEquals("Night", mode.getName());
        assertEquals(20, mode.getBrightness());
        assertEquals(300000, mode.getScreenTimeout());
        assertTrue(mode.isVibrateOn());
        assertTrue(mode.isWifiEnabled());
        assertTrue(mode.isAutoSyncOn());
    }
}
