/*
 * Builds MediaController objects from MediaSession instances with set metadata and playback state,
 * and feeds them to the shadow MediaSessionManager. The tests check how
 * MediaSessionListenerService picks a controller, follows its callbacks and writes the track and
 * position into OverlayState, where a running FloatingLyricsService picks them up. tearDown resets
 * the static OverlayState fields and connectionState so that each test starts from the same
 * values.
 */
package com.obrelor.translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import app.floating.OverlayState;
import app.floating.SpotifyTrackReceiver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaSessionManager;

/** The phone's media session drives OverlayState and the floating windows. */
@RunWith(RobolectricTestRunner.class)
public class MediaSessionListenerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowMediaSessionManager sessions = shadowOf(app.getSystemService(MediaSessionManager.class));
    private ServiceController<MediaSessionListenerService> listener;
    private ServiceController<FloatingLyricsService> window;

    private static MediaMetadata track(String title) {
        // Each track built here has artist Singer and a 200000 ms duration, and only the title
        // varies.
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000).build();
    }

    private MediaController session(String title, int state) {
        MediaController controller = new MediaSession(app, title).getController();
        shadowOf(controller).setMetadata(track(title));
        // Position 42000 ms at speed 1 is what OverlayState.lastPosition must show after
        // connecting.
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(state, 42_000, 1f).build());
        return controller;
    }

    private MediaSessionListenerService connect() {
        listener = Robolectric.buildService(MediaSessionListenerService.class).create();
        // The test calls onListenerConnected itself and then idles the main looper, so work it
        // posted runs before the checks.
        listener.get().onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();
        return listener.get();
    }

    @After
    public void tearDown() {
        if (listener != null) listener.destroy();
        if (window != null) window.destroy();
        OverlayState.trackName = "";
        OverlayState.artistName = "";
        OverlayState.trackId = null;
        OverlayState.isPlaying = false;
        OverlayState.lastPosition = 0;
        OverlayState.lastUpdateTime = 0;
        OverlayState.playbackSpeed = 1f;
        // 0 is the value connectionState takes after a disconnect, and the next test starts from
        // it.
        MediaSessionListenerService.connectionState = 0;
    }

    @Test
    public void connectedSessionReachesOverlayStateAndRunningWindow() {
        // Each source URL points at port 9 on the loopback address, so the window's lookups stay
        // on this machine.
        String dead = "http://127.0.0.1:9";
        app.getSharedPreferences("settings", 0).edit().putString("lrclibUrl", dead)
                .putString("translateUrl", dead).putString("spotifyUrl", dead).commit();
        // The window exists before the listener connects, so it has to learn the track from the
        // listener.
        window = Robolectric.buildService(FloatingLyricsService.class).create();
        sessions.addController(session("Song", PlaybackState.STATE_PLAYING));
        connect();
        assertEquals(1, MediaSessionListenerService.connectionState);
        assertEquals("Song", OverlayState.trackName);
        assertEquals("Singer", OverlayState.artistName);
        assertTrue(OverlayState.isPlaying);
        assertEquals(42_000, OverlayState.lastPosition);
        assertEquals("Song", window.get().trackName);
        // Once the track has arrived, the status has moved on from its waiting text.
        assertNotEquals("Waiting for music...", window.get().tvStatus.getText().toString());
    }

    @Test
    public void sessionsChangeMovesCallbackToPlayingController() {
        // A paused controller is still chosen when it is the only session.
        MediaController old = session("Old", PlaybackState.STATE_PAUSED);
        sessions.addController(old);
        MediaSessionListenerService service = connect();
        assertSame(old, service.mediaController);
        MediaController playing = session("New", PlaybackState.STATE_PLAYING);
        // Adding a playing session triggers the sessions-changed handling, which switches to it.
        sessions.addController(playing);
        assertSame(playing, service.mediaController);
        // The old controller's callback no longer applies, so its metadata change leaves the track
        // as New.
        shadowOf(old).executeOnMetadataChanged(track("Stale"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New", OverlayState.trackName);
        shadowOf(playing).executeOnMetadataChanged(track("Next"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Next", OverlayState.trackName);
        // After disconnecting, session changes no longer move the controller.
        service.onListenerDisconnected();
        assertEquals(0, MediaSessionListenerService.connectionState);
        sessions.clearControllers();
        sessions.addController(session("Later", PlaybackState.STATE_PLAYING));
        assertSame(playing, service.mediaController);
    }

    @Test
    public void spotifyBroadcastSetsTrackIdOnlyWithItsActionAndAnId() {
        String action = "com.spotify.music.metadatachanged";
        app.sendBroadcast(new Intent(action).putExtra("id", "abc"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", OverlayState.trackId);
        // The receiver is called directly, and a different action or an empty id leaves trackId
        // unchanged.
        new SpotifyTrackReceiver().onReceive(app, new Intent("other").putExtra("id", "x"));
        new SpotifyTrackReceiver().onReceive(app, new Intent(action).putExtra("id", ""));
        assertEquals("abc", OverlayState.trackId);
    }
}
