/*
 * Holds one mode's values. The seven-value constructor serves the store and the editor, and the
 * Parcel constructor with writeToParcel carries a mode between screens. setId is the only setter,
 * so the id is the only field that changes after construction; ModeStore.addMode uses it to store
 * the new row id.
 */
package com.jalvator.batterysaver.powerbattery.mode;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ModeModelCreator;

/**
 * A named set of device settings: brightness (0–255), screen timeout (ms), vibrate, Wi-Fi and
 * auto-sync. Parcelable, so the list hands a mode to the editor inside an Intent.
 */
public class ModeModel implements Parcelable {

    /**
     * Android reads this static field by name when rebuilding a ModeModel from a Parcel, such as
     * an Intent extra.
     */
    public static final Parcelable.Creator<ModeModel> CREATOR = new ModeModelCreator();

    /**
     * The row id in ModeStore. A mode not yet stored carries 0 until addMode sets the real id.
     */
    private int id;
    private String name;
    private int brightness;
    private int screenTimeout;
    private boolean vibrateOn;
    private boolean wifiEnabled;
    private boolean autoSyncOn;

    public ModeModel(int id, String name, int brightness, int screenTimeout, boolean vibrateOn, boolean wifiEnabled, boolean autoSyncOn) {
        this.id = id;
        this.name = name;
        this.brightness = brightness;
        this.screenTimeout = screenTimeout;
        this.vibrateOn = vibrateOn;
        this.wifiEnabled = wifiEnabled;
        this.autoSyncOn = autoSyncOn;
    }

    public ModeModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        brightness = in.readInt();
        screenTimeout = in.readInt();
        // Fields must be read in exactly the order writeToParcel writes them. Any change to one
        // method must be made in the other, or the values shift into the wrong fields.
        vibrateOn = in.readByte() != 0;
        wifiEnabled = in.readByte() != 0;
        autoSyncOn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(brightness);
        dest.writeInt(screenTimeout);
        // Each boolean travels as a byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (vibrateOn ? 1 : 0));
        dest.writeByte((byte) (wifiEnabled ? 1 : 0));
        dest.writeByte((byte) (autoSyncOn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getScreenTimeout() {
        return screenTimeout;
    }

    public boolean isVibrateOn() {
        return vibrateOn;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public boolean isAutoSyncOn() {
        return autoSyncOn;
    }
}
