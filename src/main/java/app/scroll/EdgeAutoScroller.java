/*
 * Auto-scrolls a ScrollableListView while a touch stays near its edges. On each down or move event
 * it works out a signed speed for each axis, with index 0 for x and 1 for y in every array. The
 * speed grows with how deep the touch sits inside an edge band of 20% of the view size, is shaped
 * by an accelerate curve and is clamped between density-scaled minimum and maximum values. If no
 * scroll is running and the list can still move in the vertical direction, it starts an
 * EdgeScrollRunnable, at once or after the tap timeout. Up and cancel events go to scrollStep, and
 * the listener always returns false so the list still gets every touch.
 */
package app.scroll;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import viewcompat.ViewCompatMaps;
import viewcompat.ViewPostHelper;

import widget.ScrollableListView;

import java.util.WeakHashMap;

public final class EdgeAutoScroller implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public final float[] activationRatio;
    public final int delayTimeout;
    public final int edgeMode;
    public boolean edgeScrolling;
    public boolean enabled;
    public final AccelerateInterpolator interpolator;
    /**
     * Despite the name, computeScrollDelta uses this as the upper bound on the edge band size;
     * Float.MAX_VALUE leaves the band at activationRatio times the view size.
     */
    public final float[] maxVelocities;
    /**
     * Upper clamp on the size of each computed scroll delta.
     */
    public final float[] maxVelocitiesLimit;
    /**
     * Lower clamp on the size of any nonzero delta, so even a touch at the very inner edge of the
     * band scrolls at this speed.
     */
    public final float[] minVelocities;
    public boolean postScheduled;
    /**
     * Multiplied by the target's size along the axis to give the unclamped speed.
     */
    public final float[] rampFactors;
    public EdgeScrollRunnable scrollRunnable;
    public final ScrollState scrollState;
    public boolean scrollingPaused;
    public boolean touchDown;
    public final ScrollableListView view;
    public final ScrollableListView listView;

    public EdgeAutoScroller(ScrollableListView view) {
        ScrollState scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.lastTime = -1L;
        scrollState.offset = 0L;
        this.scrollState = scrollState;
        this.interpolator = new AccelerateInterpolator();
        this.activationRatio = new float[]{0.0f, 0.0f};
        this.maxVelocities = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.rampFactors = new float[]{0.0f, 0.0f};
        this.minVelocities = new float[]{0.0f, 0.0f};
        this.maxVelocitiesLimit = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.view = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Density-scaled bounds: at density 2 the maximum is 3150 and the minimum 630, which
        // become 3.15 and 0.63 after the division by 1000.
        int maxVelocityPixels = (int) ((1575.0f * density) + 0.5f);
        float maxVelocity = maxVelocityPixels / 1000.0f;
        this.maxVelocitiesLimit[0] = maxVelocity;
        this.maxVelocitiesLimit[1] = maxVelocity;
        int minVelocityPixels = (int) ((density * 315.0f) + 0.5f);
        float minVelocity = minVelocityPixels / 1000.0f;
        this.minVelocities[0] = minVelocity;
        this.minVelocities[1] = minVelocity;
        // Mode 1 gives a touch past the view's edge, at a negative distance, full speed, but only
        // while edge scrolling is already running.
        this.edgeMode = 1;
        this.maxVelocities[0] = Float.MAX_VALUE;
        this.maxVelocities[1] = Float.MAX_VALUE;
        this.activationRatio[0] = 0.2f;
        this.activationRatio[1] = 0.2f;
        this.rampFactors[0] = 0.001f;
        this.rampFactors[1] = 0.001f;
        // The first start in each gesture is delayed by the tap timeout rather than run at once.
        this.delayTimeout = tapTimeout;
        scrollState.rampDuration = 500;
        scrollState.maxDuration = 500;
        this.listView = view;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Returns how deep the touch is into the band measured from one edge, from 1 at the edge down
     * to 0 at the band's inner limit. With edgeSize 100, a distance of 25 gives 0.75, and a
     * distance of 100 or more gives 0. An edgeSize of 0 returns 0 before any division. In mode 2
     * only negative distances count: -50 gives 0.5.
     */
    public final float computeEdgeFraction(float current, float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int mode = this.edgeMode;
        if (mode != 0 && mode != 1) {
            if (mode == 2 && current < 0.0f) {
                return current / (-edgeSize);
            }
            return 0.0f;
        }
        if (current < edgeSize) {
            if (current >= 0.0f) {
                return 1.0f - (current / edgeSize);
            }
            if (this.edgeScrolling && mode == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    /**
     * Subtracts the start-edge depth from the end-edge depth, so a touch near the bottom or right
     * gives a positive delta and one near the top or left a negative one. Example: height 1000 and
     * y 950 give a band of 200; the depth is 0 from the top and 0.75 from the bottom, so the
     * fraction is 0.75. The curve turns that into 0.5625, and the base speed is 0.001 times 1000,
     * which is 1. The product 0.5625 is below the minimum of 0.63 at density 2, so it is raised to
     * 0.63.
     */
    public final float computeScrollDelta(int axis, float position, float viewSize, float targetSize) {
        float edgeSize = clamp(this.activationRatio[axis] * viewSize, 0.0f, this.maxVelocities[axis]);
        float leadingFraction = computeEdgeFraction(position, edgeSize);
        float fraction = computeEdgeFraction(viewSize - position, edgeSize) - leadingFraction;
        if (fraction < 0.0f) {
            // Negative fractions are passed through the curve by their size and given their sign
            // back.
            fraction = clamp(-this.interpolator.getInterpolation(-fraction), -1.0f, 1.0f);
        } else {
            fraction = fraction > 0.0f ? clamp(this.interpolator.getInterpolation(fraction), -1.0f, 1.0f) : 0.0f;
        }
        if (fraction == 0.0f) {
            return 0.0f;
        }
        float rampFactor = this.rampFactors[axis];
        float minVelocity = this.minVelocities[axis];
        float maxVelocity = this.maxVelocitiesLimit[axis];
        float velocity = rampFactor * targetSize;
        // The clamp works on the size alone and the sign is put back afterwards, so negative
        // deltas get the same bounds.
        return fraction > 0.0f ? clamp(fraction * velocity, minVelocity, maxVelocity) : -clamp(-fraction * velocity, minVelocity, maxVelocity);
    }

    /**
     * While scrollingPaused is set, which onTouch does whenever it starts a scroll, this only
     * clears edgeScrolling so that the next down or move can start again. Otherwise it records the
     * time since startTime, clamped to 0 through maxDuration (800 ms becomes 500), and stores the
     * velocity ScrollState derives for the current time.
     */
    public final void scrollStep() {
        if (this.scrollingPaused) {
            this.edgeScrolling = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        ScrollState scrollState = this.scrollState;
        int elapsed = (int) (now - scrollState.startTime);
        int maxDuration = scrollState.maxDuration;
        if (elapsed > maxDuration) {
            elapsed = maxDuration;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        scrollState.elapsed = elapsed;
        scrollState.scrollVelocity = scrollState.computeVelocity(now);
        scrollState.lastTime = now;
    }

    public final boolean canScrollFurther() {
        ScrollState scrollState = this.scrollState;
        float velocityY = scrollState.velocityY;
        // Dividing by the absolute value leaves only the sign: 1 or -1, or 0 when velocityY is 0,
        // because 0/0 is NaN and a NaN cast to int is 0.
        int yDir = (int) (velocityY / Math.abs(velocityY));
        // the horizontal velocity is read but does not affect the result
        Math.abs(scrollState.velocityX);
        if (yDir != 0) {
            ScrollableListView listView = this.listView;
            int count = listView.getCount();
            // An empty list cannot scroll in either direction.
            if (count == 0) {
                return false;
            }
            int childCount = listView.getChildCount();
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            if (yDir > 0) {
                // Down is possible while items exist past the last visible one or the last child
                // still reaches below the list's bottom.
                if (firstVisiblePosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                    return true;
                }
            } else if (yDir < 0 && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Action 0 is ACTION_DOWN; it starts a new gesture and clears postScheduled, so the
            // first start in this gesture is delayed again.
            case 0:
                this.touchDown = true;
                this.postScheduled = false;
                // falls through to compute the scroll velocities
            case 2:
                float x = event.getX();
                int width = view.getWidth();
                float y = event.getY();
                int height = view.getHeight();
                View target = this.view;
                ScrollState scrollState = this.scrollState;
                // The touch position is measured against the touched view's size, while the base
                // speed uses the scrolled view's size.
                scrollState.velocityX = computeScrollDelta(0, x, width, target.getWidth());
                scrollState.velocityY = computeScrollDelta(1, y, height, target.getHeight());
                // A new scroll starts only when none is running and the list can still move
                // vertically.
                if (!this.edgeScrolling && canScrollFurther()) {
                    if (this.scrollRunnable == null) {
                        this.scrollRunnable = new EdgeScrollRunnable(11, this);
                    }
                    this.edgeScrolling = true;
                    this.scrollingPaused = true;
                    // Once a start has been posted in this gesture, or when there is no delay,
                    // later starts run the runnable at once.
                    if (this.postScheduled || this.delayTimeout <= 0) {
                        this.scrollRunnable.run();
                    } else {
                        EdgeScrollRunnable runnable = this.scrollRunnable;
                        WeakHashMap animatorMap = ViewCompatMaps.animatorMap;
                        ViewPostHelper.postOnAnimationDelayed(target, runnable, this.delayTimeout);
                    }
                    this.postScheduled = true;
                }
                break;
            // Actions 1 (up) and 3 (cancel) both end with scrollStep.
            case 1:
                scrollStep();
                break;
            case 3:
                scrollStep();
                break;
        }
        // Returning false never consumes the event, so the list still handles its own touches.
        return false;
    }

}
