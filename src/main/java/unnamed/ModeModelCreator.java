/*
 * Parcelable creator that rebuilds ModeModel objects from a Parcel through ModeModel's Parcel
 * constructor. The framework's createFromParcel and newArray delegate to readModel and
 * createModeArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvator.batterysaver.powerbattery.mode.ModeModel;

public final class ModeModelCreator implements Parcelable.Creator<ModeModel> {

    public ModeModel readModel(Parcel parcel) {
        return new ModeModel(parcel);
    }

    public ModeModel[] createModeArray(int size) {
        return new ModeModel[size];
    }

    @Override
    public ModeModel createFromParcel(Parcel source) {
        return readModel(source);
    }

    @Override
    public ModeModel[] newArray(int size) {
        return createModeArray(size);
    }
}
