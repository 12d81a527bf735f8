/*
 * Lets the user drag the floating overlay window by touch while still letting a tap act as a
 * click. The six Ref holders are shared, mutable cells supplied by the creator. The action 0
 * branch records the window's starting coordinates and touch point into them. Action 2 adds the
 * finger's offset to those saved values and pushes the new LayoutParams through the service's
 * window manager. Action 1 triggers a click only when no drag was detected. Events must arrive in
 * that order, because the move branch reads what the action 0 branch stored.
 */
package app.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.jvm.internal.Ref;

public final class DragTouchListener implements View.OnTouchListener {
    public final Ref.IntRef initialWindowX;
    public final FloatingLyricsService service;
    public final Ref.IntRef initialWindowY;
    public final Ref.FloatRef touchDownRawX;
    public final Ref.FloatRef touchDownRawY;
    public final Ref.BooleanRef hasMoved;

    public DragTouchListener(Ref.IntRef windowX, FloatingLyricsService floatingLyricsService, Ref.IntRef windowY, Ref.FloatRef downX, Ref.FloatRef downY, Ref.BooleanRef moved) {
        this.initialWindowX = windowX;
        this.service = floatingLyricsService;
        this.initialWindowY = windowY;
        this.touchDownRawX = downX;
        this.touchDownRawY = downY;
        this.hasMoved = moved;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Ref.IntRef windowX;
        FloatingLyricsService floatingLyricsService;
        Ref.IntRef windowY;
        Ref.FloatRef downX;
        Ref.FloatRef downY;
        Ref.BooleanRef moved;
        WindowManager.LayoutParams layoutParams;
        boolean running = FloatingLyricsService.isRunning;
        int action = motionEvent.getAction();
        windowX = this.initialWindowX;
        floatingLyricsService = this.service;
        windowY = this.initialWindowY;
        downX = this.touchDownRawX;
        downY = this.touchDownRawY;
        moved = this.hasMoved;
        // Action code 0 (the final else) takes the start snapshot, 1 ends the gesture and 2 moves
        // the window; any other code returns false so the event is not consumed.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                int rawX = (int) (motionEvent.getRawX() - downX.element);
                int rawY = (int) (motionEvent.getRawY() - downY.element);
                // A drag starts only once the finger leaves a 10-pixel box on either axis, so a
                // raw offset of (8, 12) sets moved. Once set, the flag stays true until the next
                // action 0, so later small jitters still move the window.
                if (Math.abs(rawX) > 10 || Math.abs(rawY) > 10) {
                    moved.element = true;
                }
                if (moved.element) {
                    WindowManager.LayoutParams moveParams = floatingLyricsService.params;
                    moveParams.x = windowX.element + rawX;
                    // x adds the offset while y subtracts it, so moving the finger down by 30 from
                    // a saved y of 200 gives 170.
                    moveParams.y = windowY.element - rawY;
                    ViewManager viewManager = floatingLyricsService.windowManager;
                    viewManager.updateViewLayout(floatingLyricsService.floatingView, moveParams);
                }
            } else if (!moved.element) {
                view.performClick();
            }
        } else {
            layoutParams = floatingLyricsService.params;
            windowX.element = layoutParams.x;
            windowY.element = layoutParams.y;
            downX.element = motionEvent.getRawX();
            downY.element = motionEvent.getRawY();
            // Resetting this on every new gesture keeps a previous drag from suppressing the next
            // tap.
            moved.element = false;
        }
        return true;
    }
}
