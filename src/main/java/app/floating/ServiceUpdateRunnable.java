/*
 * A runnable that, for each service in OverlayState.listeners, launches a ServiceUpdateLambda
 * carrying the stored mode on that service's serviceScope with the main dispatcher. launch only
 * schedules the coroutine, so run queues one coroutine per listener while holding the list's lock
 * and returns; the updates run afterwards on the main thread.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ServiceUpdateRunnable implements Runnable {
    public final int mode;

    public ServiceUpdateRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        ArrayList listeners = OverlayState.listeners;
        int mode = this.mode;
        synchronized (listeners) {
            // The size is read once, and each entry must be a FloatingLyricsService or the cast
            // fails.
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                FloatingLyricsService floatingLyricsService = (FloatingLyricsService) listener;
                CoroutineScope scope = floatingLyricsService.serviceScope;
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ServiceUpdateLambda(floatingLyricsService, mode, null));
            }
        }
    }
}
