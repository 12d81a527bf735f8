package app.scroll;

/**
 * Timing of one edge scroll. The ramp rises from 0 to 1 over rampDuration from startTime; once
 * the touch is released at lastTime it falls from scrollVelocity to 0 over elapsed ms.
 */
public final class ScrollState {
    public long startTime;
    public long lastTime;
    /** Time of the last scroll step. */
    public long offset;
    public int rampDuration;
    public int maxDuration;
    public int elapsed;
    public float scrollVelocity;
    public float velocityX;
    public float velocityY;

    public float computeVelocity(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (lastTime < 0 || now < lastTime) {
            return EdgeAutoScroller.clamp((now - startTime) / (float) rampDuration, 0.0f, 1.0f);
        }
        if (elapsed == 0) {
            return 0.0f;
        }
        return scrollVelocity * (1.0f - EdgeAutoScroller.clamp((now - lastTime) / (float) elapsed, 0.0f, 1.0f));
    }

    public boolean isFinished(long now) {
        return lastTime >= 0 && now >= lastTime + elapsed;
    }
}
