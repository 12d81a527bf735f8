package app.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.obrelor.translator.FloatingLyricsService;

import runtime.Checks;
import runtime.FloatBox;
import runtime.IntBox;

/**
 * Drags the floating overlay window vertically by changing its layout y.
 */
public final class FloatingLyricsDragListener implements View.OnTouchListener {

    public final IntBox initialY;
    public final FloatingLyricsService floatingService;
    public final FloatBox initialTouchY;

    public FloatingLyricsDragListener(IntBox initialY, FloatingLyricsService service, FloatBox initialTouchY) {
        this.initialY = initialY;
        this.floatingService = service;
        this.initialTouchY = initialTouchY;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v2, MotionEvent event) {
        boolean running = FloatingLyricsService.isRunning;
        IntBox initialY = this.initialY;
        FloatBox initialTouchY = this.initialTouchY;
        FloatingLyricsService service = this.floatingService;
        Checks.checkNotNull(initialY, "$initialY");
        Checks.checkNotNull(service, "this$0");
        Checks.checkNotNull(initialTouchY, "$initialTouchY");
        switch (event.getAction()) {
            // On down it records the window's y and the raw screen y. Raw coordinates are used
            // because the view moves with the window, so view-relative positions would drift
            // during the drag.
            case 0:
                WindowManager.LayoutParams layoutParams = service.params;
                if (layoutParams != null) {
                    initialY.value = layoutParams.y;
                    initialTouchY.value = event.getRawY();
                    // Returning true on down is needed to receive the following move events.
                    return true;
                }
                Checks.throwUninitialized("params");
                throw null;
            case 2:
                // The offset is the start touch minus the current touch. A start touch at 500 and
                // a current touch at 400 give dy 100, so a window at y 200 moves to 300.
                int dy = (int) (initialTouchY.value - event.getRawY());
                WindowManager.LayoutParams layoutParams2 = service.params;
                if (layoutParams2 != null) {
                    // Clamped so the window's y never goes below 0.
                    layoutParams2.y = Math.max(0, initialY.value + dy);
                    ViewManager windowManager = service.windowManager;
                    if (windowManager == null) {
                        Checks.throwUninitialized("windowManager");
                        throw null;
                    }
                    View view = service.floatingView;
                    if (view != null) {
                        windowManager.updateViewLayout(view, layoutParams2);
                        return true;
                    }
                    Checks.throwUninitialized("floatingView");
                    throw null;
                }
                Checks.throwUninitialized("params");
                throw null;
            // Up and every other action are left unconsumed.
            default:
                return false;
        }
    }
}
