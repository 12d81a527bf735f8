package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.scroll.ScrollSavedState;

/** Parcelable.Creator by kind; kind 21 makes ScrollSavedState. */
public final class a_2 implements Parcelable.Creator<ScrollSavedState> {
    public final int kind;

    public a_2(int kind) {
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
