/*
 * Listens for Spotify's metadata-changed broadcast and stores the track id it carries in the
 * static OverlayState.trackId.
 */
package app.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SpotifyTrackReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.spotify.music.metadatachanged")) {
            String stringExtra = intent.getStringExtra("id");
            // A missing or empty id returns early, so the previously stored trackId stays in
            // place.
            if (stringExtra == null || stringExtra.length() <= 0) {
                return;
            }
            Log.d("MediaSessionListener", "Spotify broadcast track ID: ".concat(stringExtra));
            ArrayList listeners = OverlayState.listeners;
            OverlayState.trackId = stringExtra;
        }
    }
}
