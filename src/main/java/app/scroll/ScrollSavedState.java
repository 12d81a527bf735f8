/*
 * Saved view state that carries one int scroll position through a Parcel, written after the
 * superclass's state and read back in the same order.
 */
package app.scroll;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ScrollSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<ScrollSavedState> CREATOR = new ScrollSavedStateCreator(21);
    public int scrollPosition;

    @Override
    public final String toString() {
        return "HorizontalScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this))
                + " scrollPosition=" + this.scrollPosition + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // This must stay after the superclass write, because the Parcel constructor reads the
        // super state first and this int second.
        out.writeInt(this.scrollPosition);
    }

    public ScrollSavedState(Parcel source) {
        super(source);
        this.scrollPosition = source.readInt();
    }

    /**
     * scrollPosition starts at 0 until the caller sets it.
     */
    public ScrollSavedState(Parcelable superState) {
        super(superState);
    }

}
