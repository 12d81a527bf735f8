package viewcompat;

import android.view.View;

public final class ViewPostHelper {
    /** Runs the task on the view's next animation frame after the delay. */
    public static void postOnAnimationDelayed(View view, Runnable task, long delayMillis) {
        view.postOnAnimationDelayed(task, delayMillis);
    }
}
