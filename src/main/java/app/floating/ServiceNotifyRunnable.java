/*
 * A runnable that passes the flag given at construction to onPlayStateChanged on every service in
 * OverlayState.listeners. The loop runs while holding the list's own monitor, so other code that
 * locks the same list cannot change it during the loop.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.util.ArrayList;

public final class ServiceNotifyRunnable implements Runnable {
    public final boolean enabled;

    public ServiceNotifyRunnable(boolean enabled, long position, long updateTime, float scale) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        ArrayList listeners = OverlayState.listeners;
        boolean enabled = this.enabled;
        synchronized (listeners) {
            // The size is read once before the loop. Each entry is cast to FloatingLyricsService,
            // so an entry of any other type throws ClassCastException.
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                ((FloatingLyricsService) listener).onPlayStateChanged(enabled);
            }
        }
    }
}
