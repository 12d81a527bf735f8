/*
 * Checks that ScrollSavedState keeps its scroll position through a Parcel round trip, starting
 * from AbsSavedState.EMPTY_STATE as the parent state.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.AbsSavedState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollSavedStateTest {
    @Test
    public void scrollPositionSurvivesAParcel() {
        ScrollSavedState state = new ScrollSavedState(AbsSavedState.EMPTY_STATE);
        state.scrollPosition = 42;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding is needed because writing leaves the position at the end, where CREATOR would
        // find no data to read.
        parcel.setDataPosition(0);
        assertEquals(42, ScrollSavedState.CREATOR.createFromParcel(parcel).scrollPosition);
    }
}
