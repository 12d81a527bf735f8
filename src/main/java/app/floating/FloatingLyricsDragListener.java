/*
 * Lets the user drag the floating lyrics window up and down. A touch-down records the window's
 * current y and the raw touch y in two Ref holders shared with the code that built this listener,
 * so the values carry over to later events. Each move then sets the window's y from those start
 * values plus the finger's travel, no lower than 0, and pushes the new layout through the
 * service's window manager. The service's params, windowManager and floatingView must all be set
 * before the first touch, or the matching access throws.
 */
package app.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FloatingLyricsDragListener implements View.OnTouchListener {

    /**
     * Mutable boxes, so the start values written on touch-down are still there when move events
     * arrive.
     */
    public final Ref.IntRef initialY;
    public final FloatingLyricsService floatingService;
    public final Ref.FloatRef initialTouchY;

    public FloatingLyricsDragListener(Ref.IntRef initialY, FloatingLyricsService service, Ref.FloatRef initialTouchY) {
        this.initialY = initialY;
        this.floatingService = service;
        this.initialTouchY = initialTouchY;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v2, MotionEvent event) {
        boolean running = FloatingLyricsService.isRunning;
        Ref.IntRef initialY = this.initialY;
        Ref.FloatRef initialTouchY = this.initialTouchY;
        FloatingLyricsService service = this.floatingService;
        Intrinsics.checkNotNull(initialY, "$initialY");
        Intrinsics.checkNotNull(service, "this$0");
        Intrinsics.checkNotNull(initialTouchY, "$initialTouchY");
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN; returning true claims the gesture so the following move
            // events reach this listener.
            case 0:
                WindowManager.LayoutParams layoutParams = service.params;
                if (layoutParams != null) {
                    initialY.element = layoutParams.y;
                    initialTouchY.element = event.getRawY();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("params");
                throw null;
            case 2:
                // The start y minus the current y, so moving the finger up gives a positive dy:
                // start 800, now 750 gives dy 50.
                int dy = (int) (initialTouchY.element - event.getRawY());
                WindowManager.LayoutParams layoutParams2 = service.params;
                if (layoutParams2 != null) {
                    // With initialY 100 and dy 50 the window goes to 150; with initialY 20 and dy
                    // -50 the sum is -30, which is clamped to 0.
                    layoutParams2.y = Math.max(0, initialY.element + dy);
                    ViewManager windowManager = service.windowManager;
                    if (windowManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                        throw null;
                    }
                    View view = service.floatingView;
                    if (view != null) {
                        windowManager.updateViewLayout(view, layoutParams2);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("floatingView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("params");
                throw null;
            // Up, cancel and every other action leave the window alone and return false.
            default:
                return false;
        }
    }
}
