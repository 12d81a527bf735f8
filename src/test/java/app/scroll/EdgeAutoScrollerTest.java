/*
 * Drives EdgeAutoScroller over a real list of 100 rows under Robolectric with the choreographer
 * paused, so frames advance only as the test idles the main looper. It holds a touch near the
 * bottom edge, then near the top, and checks that the list scrolls each way while held and comes
 * to rest after release once the ramp-down ends.
 */
package app.scroll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import widget.ScrollableListView;

@RunWith(RobolectricTestRunner.class)
public class EdgeAutoScrollerTest {
    ScrollableListView list;
    EdgeAutoScroller scroller;

    boolean touch(int action, float y) {
        return scroller.onTouch(list, MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    // The choreographer is paused, so each idleFor call runs at most one frame.
    void idle(int ms) {
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void scrollsWhileHeldAtAnEdgeAndStopsAfterRelease() {
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ScrollableListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(100, "row")));
        activity.setContentView(list);
        // Idling first lets the list lay out, so its height and children are real before the
        // scroller is made.
        idle(100);
        scroller = new EdgeAutoScroller(list);
        scroller.enabled = true;

        int bottom = list.getHeight() - 2;
        // onTouch returns false, so the touch is not consumed.
        assertFalse(touch(MotionEvent.ACTION_DOWN, bottom));
        idle(1000);
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertFalse(touch(MotionEvent.ACTION_UP, bottom));
        // After release the scroll slows to a stop; 600 ms is expected to outlast that ramp-down,
        // as the unchanged position over the next 600 ms confirms.
        idle(600);
        int first = list.getFirstVisiblePosition();
        int top = list.getChildAt(0).getTop();
        idle(600);
        assertEquals(first, list.getFirstVisiblePosition());
        assertEquals(top, list.getChildAt(0).getTop());
        assertFalse(scroller.edgeScrolling);

        assertFalse(touch(MotionEvent.ACTION_DOWN, 2));
        idle(1000);
        assertTrue(list.getFirstVisiblePosition() < first);
    }
}
