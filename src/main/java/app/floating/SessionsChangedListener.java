/*
 * Relays changes in the set of active media sessions to the service's handleActiveSessions, after
 * logging how many sessions there are.
 */
package app.floating;

import android.media.session.MediaSessionManager;
import android.util.Log;

import com.obrelor.translator.MediaSessionListenerService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaSessionListenerService service;

    public SessionsChangedListener(MediaSessionListenerService mediaSessionListenerService) {
        this.service = mediaSessionListenerService;
    }

    @Override // android.media.session.MediaSessionManager.OnActiveSessionsChangedListener
    public final void onActiveSessionsChanged(List list) {
        int state = MediaSessionListenerService.connectionState;
        MediaSessionListenerService service = this.service;
        Intrinsics.checkNotNull(service, "this$0");
        // A null list is logged as 0 sessions but is still passed on as null, so
        // handleActiveSessions sees the null itself.
        Log.d("MediaSessionListener", "Active sessions changed: " + (list != null ? list.size() : 0) + " sessions");
        service.handleActiveSessions(list);
    }
}
