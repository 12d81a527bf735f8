/*
 * Rebuilds ScrollSavedState objects from a Parcel through the state's own Parcel constructor, and
 * makes typed arrays of it, as Parcelable.Creator requires for unparcelling.
 */
package app.scroll;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator by kind; kind 21 makes ScrollSavedState. */
public final class ScrollSavedStateCreator implements Parcelable.Creator<ScrollSavedState> {
    public final int kind;

    public ScrollSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ScrollSavedState createFromParcel(Parcel source) {
        return new ScrollSavedState(source);
    }

    @Override
    public ScrollSavedState[] newArray(int size) {
        return new ScrollSavedState[size];
    }
}
