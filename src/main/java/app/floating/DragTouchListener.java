package app.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.obrelor.translator.FloatingLyricsService;

/**
 * Drags the floating window. A gesture counts as a tap only if it never moves more than 10 px from
 * the touch-down point on either axis.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final l5.k_2 initialWindowX;
    public final FloatingLyricsService service;
    public final l5.k_2 initialWindowY;
    public final l5.j_2 touchDownRawX;
    public final l5.j_2 touchDownRawY;
    public final l5.i_2 hasMoved;

    public DragTouchListener(l5.k_2 windowX, FloatingLyricsService floatingLyricsService, l5.k_2 windowY, l5.j_2 downX, l5.j_2 downY, l5.i_2 moved) {
        this.initialWindowX = windowX;
        this.service = floatingLyricsService;
        this.initialWindowY = windowY;
        this.touchDownRawX = downX;
        this.touchDownRawY = downY;
        this.hasMoved = moved;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        l5.k_2 windowX;
        FloatingLyricsService floatingLyricsService;
        l5.k_2 windowY;
        l5.j_2 downX;
        l5.j_2 downY;
        l5.i_2 moved;
        WindowManager.LayoutParams layoutParams;
        boolean running = FloatingLyricsService.isRunning;
        int action = motionEvent.getAction();
        windowX = this.initialWindowX;
        floatingLyricsService = this.service;
        windowY = this.initialWindowY;
        downX = this.touchDownRawX;
        downY = this.touchDownRawY;
        moved = this.hasMoved;
        // Action 0 (ACTION_DOWN) must return true, or the later move and up events of the gesture
        // never arrive here.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Any other action, such as a cancel, is left unhandled.
                    return false;
                }
                int rawX = (int) (motionEvent.getRawX() - downX.a);
                int rawY = (int) (motionEvent.getRawY() - downY.a);
                // Once set, moved stays true until the next touch-down, so drifting back within 10
                // px still counts as a drag rather than a click.
                if (Math.abs(rawX) > 10 || Math.abs(rawY) > 10) {
                    moved.a = true;
                }
                if (moved.a) {
                    WindowManager.LayoutParams moveParams = floatingLyricsService.params;
                    moveParams.x = windowX.a + rawX;
                    // With bottom gravity y counts upward, so a downward drag lowers it: a start y
                    // of 300 dragged down 40 px gives 260.
                    moveParams.y = windowY.a - rawY;
                    ViewManager viewManager = floatingLyricsService.windowManager;
                    viewManager.updateViewLayout(floatingLyricsService.floatingView, moveParams);
                }
            } else if (!moved.a) {
                // Clicks fire only for taps; after a drag the up event is consumed silently.
                view.performClick();
            }
        } else {
            layoutParams = floatingLyricsService.params;
            windowX.a = layoutParams.x;
            windowY.a = layoutParams.y;
            downX.a = motionEvent.getRawX();
            downY.a = motionEvent.getRawY();
            moved.a = false;
        }
        return true;
    }
}
