/*
 * Receives callbacks from the current media controller. Metadata changes go straight to the static
 * MediaSessionListenerService.handleMetadata. Playback-state changes are written into static
 * OverlayState fields: playing flag, position, speed and the elapsed-realtime clock at that
 * moment. The same values, with the track duration added, are then posted to the main handler in a
 * ServiceNotifyRunnable.
 */
package app.floating;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.util.Log;

import com.obrelor.translator.MediaSessionListenerService;

import java.util.ArrayList;

public final class MediaControllerCallback extends MediaController.Callback {
    public final MediaSessionListenerService service;

    public MediaControllerCallback(MediaSessionListenerService mediaSessionListenerService) {
        this.service = mediaSessionListenerService;
    }

    @Override // android.media.session.MediaController.Callback
    public final void onMetadataChanged(MediaMetadata metadata) {
        super.onMetadataChanged(metadata);
        MediaSessionListenerService.handleMetadata(metadata);
    }

    @Override // android.media.session.MediaController.Callback
    public final void onPlaybackStateChanged(PlaybackState state) {
        super.onPlaybackStateChanged(state);
        // A null state is ignored, so OverlayState keeps its previous values.
        if (state == null) {
            return;
        }
        // 3 is PlaybackState.STATE_PLAYING; paused, buffering and every other state count as not
        // playing.
        boolean isPlaying = state.getState() == 3;
        long position = state.getPosition();
        float speed = state.getPlaybackSpeed();
        MediaController mediaController = this.service.mediaController;
        // The duration stays 0 when there is no controller or no metadata, and
        // MediaMetadata.getLong also returns 0 when the duration key is absent.
        long duration = 0;
        if (mediaController != null) {
            MediaMetadata metadata = mediaController.getMetadata();
            if (metadata != null) {
                duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
            }
        }
        Log.d("MediaSessionListener", "Playback state changed: isPlaying=" + isPlaying + " position=" + position + " duration=" + duration);
        ArrayList listeners = OverlayState.listeners;
        // Taken once and stored with lastPosition, so it marks the moment at which that position
        // was reported.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        OverlayState.isPlaying = isPlaying;
        OverlayState.lastPosition = position;
        ArrayList currentListeners = OverlayState.listeners;
        OverlayState.playbackSpeed = speed;
        OverlayState.lastUpdateTime = elapsedRealtime;
        // The runnable gets copies of the primitive values taken now, so later callbacks do not
        // change what this post delivers on the main thread.
        OverlayState.mainHandler.post(new ServiceNotifyRunnable(isPlaying, position, duration, speed));
    }
}
