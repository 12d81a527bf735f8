/*
 * Watches the device's active media sessions once the notification listener connects, picks one
 * controller to follow, and copies its track into OverlayState. The sessions listener and the
 * controller callback are held as fields, so the listener can be removed on disconnect and the
 * callback moved from one controller to the next. A new title and artist pair is written to
 * OverlayState, then a ServiceUpdateRunnable of kind 0 is posted on OverlayState's main handler.
 */
package com.obrelor.translator

import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import app.floating.MediaControllerCallback
import app.floating.OverlayState
import app.floating.ServiceUpdateRunnable
import app.floating.SessionsChangedListener
import android.service.notification.NotificationListenerService

/** Follows the phone's active media session and hands its track and playback state to OverlayState. */
class MediaSessionListenerService : NotificationListenerService() {
    @JvmField var mediaController: MediaController? = null
    private val callback = MediaControllerCallback(this)
    private val sessionsListener = SessionsChangedListener(this)

    override fun onListenerConnected() {
        super.onListenerConnected()
        connectionState = 1
        val manager = getSystemService(MediaSessionManager::class.java)!!
        val component = ComponentName(this, MediaSessionListenerService::class.java)
        manager.addOnActiveSessionsChangedListener(sessionsListener, component)
        // The listener reports only later changes, so the sessions already active are handled at
        // once.
        handleActiveSessions(manager.getActiveSessions(component))
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        connectionState = 0
        getSystemService(MediaSessionManager::class.java)!!.removeOnActiveSessionsChangedListener(sessionsListener)
    }

    /** Follows the playing controller, else the first. */
    fun handleActiveSessions(controllers: List<MediaController>?) {
        val controller = controllers?.firstOrNull { it.playbackState?.state == PlaybackState.STATE_PLAYING }
            ?: controllers?.firstOrNull()
        // The callback leaves the old controller before moving on, so it never watches two; a null
        // list also clears mediaController.
        mediaController?.unregisterCallback(callback)
        mediaController = controller
        if (controller == null) return
        controller.registerCallback(callback)
        handleMetadata(controller.metadata)
        // Feeding the current state through the callback applies it without waiting for a change.
        callback.onPlaybackStateChanged(controller.playbackState)
    }

    companion object {
        /** 1 while the listener is connected, else 0. */
        @JvmField var connectionState = 0

        /** A new track goes to OverlayState, and each running window loads it. */
        @JvmStatic
        fun handleMetadata(metadata: MediaMetadata?) {
            val title = metadata?.getString(MediaMetadata.METADATA_KEY_TITLE) ?: return
            val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST) ?: ""
            // The same title and artist again posts nothing, so repeated metadata updates cause no
            // reload.
            if (title == OverlayState.trackName && artist == OverlayState.artistName) return
            OverlayState.trackName = title
            OverlayState.artistName = artist
            OverlayState.mainHandler.post(ServiceUpdateRunnable(0))
        }
    }
}
