package app.scroll;

import android.view.animation.AnimationUtils;

import viewcompat.ViewPostHelper;

/**
 * Runnable by kind. Kind 11 is EdgeAutoScroller's scroll step: it scrolls the list by the ramped
 * velocity for the time since the last step and posts itself again while edge scrolling lasts.
 */
public final class EdgeScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public EdgeScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        EdgeAutoScroller scroller = (EdgeAutoScroller) target;
        if (!scroller.edgeScrolling) {
            return;
        }
        ScrollState state = scroller.scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        // The first step of a scroll starts the ramp.
        if (scroller.scrollingPaused) {
            scroller.scrollingPaused = false;
            state.startTime = now;
            state.lastTime = -1L;
            state.offset = now;
        }
        if (state.isFinished(now) || !scroller.canScrollFurther()) {
            scroller.edgeScrolling = false;
            return;
        }
        float ramp = state.computeVelocity(now);
        long sinceLast = now - state.offset;
        state.offset = now;
        scroller.listView.scrollListBy((int) (sinceLast * ramp * state.velocityY));
        ViewPostHelper.postOnAnimationDelayed(scroller.view, this, 0L);
    }
}
