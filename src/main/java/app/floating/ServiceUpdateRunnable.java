package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.util.ArrayList;

public final class ServiceUpdateRunnable implements Runnable {
    public final int mode;

    public ServiceUpdateRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        ArrayList listeners = OverlayState.listeners;
        int mode = this.mode;
        // The loop runs under the list lock. Each registered service gets its own
        // ServiceUpdateLambda with the same mode, handed to that service's serviceScope.
        synchronized (listeners) {
            int size = listeners.size();
            int index = 0;
            while (index < size) {
                Object listener = listeners.get(index);
                index++;
                FloatingLyricsService floatingLyricsService = (FloatingLyricsService) listener;
                u5.d_2 scope = floatingLyricsService.serviceScope;
                w5.d_2 dispatcher = s5.y_2.a;
                s5.s_2.e(scope, u5.n_2.a, new ServiceUpdateLambda(floatingLyricsService, mode, null), 2);
            }
        }
    }
}
