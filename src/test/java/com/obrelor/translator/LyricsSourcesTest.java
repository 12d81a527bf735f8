/*
 * Starts a LyricsServer on a free port that reads its answers from the lyricsserver data folder,
 * and points the service's settings at it. load then plays a track through OverlayState and
 * ServiceUpdateRunnable until the window settles. The tests compare the shown lines, the cache
 * contents and the server's request count, while parseLrcRules calls the LRC parser directly.
 */
package com.obrelor.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.floating.OverlayState;
import app.floating.ServiceUpdateRunnable;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import lyricsserver.LyricsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The window's lyrics sources (cache, Spotify, LRCLIB, translation) against stubs/lyricsserver, device language Spanish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class LyricsSourcesTest {
    /**
     * The track id for which the server answers the Spotify request with lyrics.
     */
    private static final String SPOTIFY_ID = "0morninglight0novalane0";
    private LyricsServer server;
    private ServiceController<FloatingLyricsService> controller;
    private FloatingLyricsService service;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, and url() reports where it listens.
        server = LyricsServer.start(0, Paths.get("stubs/lyricsserver/data"));
        controller = Robolectric.buildService(FloatingLyricsService.class).create();
        service = controller.get();
        settings(server.url());
    }

    @After
    public void tearDown() {
        controller.destroy();
        // OverlayState is static and would carry this track into the next test.
        OverlayState.trackName = OverlayState.artistName = "";
        OverlayState.spotifyToken = OverlayState.trackId = null;
        server.stop();
    }

    private void settings(String translateUrl) {
        // Spotify and LRCLIB always go to the local server, and only the translation URL varies.
        // commit() writes synchronously, so the service sees the values on the next load.
        service.getSharedPreferences("settings", 0).edit().putString("spotifyUrl", server.url())
                .putString("lrclibUrl", server.url()).putString("translateUrl", translateUrl).commit();
    }

    /** The app's start path for a track; waits until the window shows lines or gives up. */
    private List<LyricLine> load(String artist, String title, String trackId) throws InterruptedException {
        OverlayState.artistName = artist;
        OverlayState.trackName = title;
        OverlayState.spotifyToken = "token";
        OverlayState.trackId = trackId;
        new ServiceUpdateRunnable(0).run();
        // Waits up to 20 s, failing with the current status text. It stops once the status line is
        // hidden because lines are shown, or once it reads No lyrics found.
        long end = System.currentTimeMillis() + 20000;
        do {
            assertTrue("still " + service.tvStatus.getText(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        } while (service.tvStatus.getVisibility() == View.VISIBLE && !"No lyrics found.".contentEquals(service.tvStatus.getText()));
        // The adapter must list exactly the lines the service holds.
        assertEquals(service.lyricLines.size(), service.adapter.getCount());
        return service.lyricLines;
    }

    private static List<LyricLine> harborSong(String... translations) {
        // Needs exactly three translations, one per line and in order.
        return Arrays.asList(new LyricLine(2100, "Boats sail home at night", translations[0]),
                new LyricLine(5400, "The sea is calm,", translations[1]), new LyricLine(9750, "Wait for me", translations[2]));
    }

    @Test
    public void cacheHitShowsWithoutFetching() throws Exception {
        List<LyricLine> lines = Arrays.asList(new LyricLine(500, "Edited line", "Línea editada"));
        FloatingLyricsService.saveLyricsCache(service, "Morning Light", "Nova Lane", lines);
        assertEquals(lines, load("Nova Lane", "Morning Light", SPOTIFY_ID));
        // A cached track is shown without a single request to the server.
        assertEquals(0, server.requests.get());
    }

    @Test
    public void spotifyComesFirstTranslatedAndCached() throws Exception {
        List<LyricLine> shown = load("Nova Lane", "Morning Light", SPOTIFY_ID);
        assertEquals(Arrays.asList(new LyricLine(1020, "The sun is rising", "el sol está saliendo"),
                new LyricLine(4480, "Morning light is here", "mañana luz está here"),
                new LyricLine(8260, "We walk into the day", "nosotros caminamos hacia el día")), shown);
        assertEquals(shown, FloatingLyricsService.loadCachedLyrics(service, "Morning Light", "Nova Lane"));
        // Four requests: one to Spotify and one translation per line. LRCLIB is not asked once
        // Spotify has lines.
        assertEquals("Spotify and 3 translations, no LRCLIB", 4, server.requests.get());
    }

    @Test
    public void lrclibWhenSpotifyHasNone() throws Exception {
        // This track id has no Spotify lyrics, so the lines come from LRCLIB and are then
        // translated.
        assertEquals(harborSong("barcos navegan casa de noche", "el mar está tranquilo,", "espera por mí"),
                load("The Paper Boats", "Harbor Song", "0harborsong0none"));
    }

    @Test
    public void noSourceShowsNoLyricsFound() throws Exception {
        assertTrue(load("Nobody", "Silence", "0silence0none").isEmpty());
        assertEquals("No lyrics found.", service.tvStatus.getText().toString());
    }

    @Test
    public void failedTranslationShowsTheLinesUntranslated() throws Exception {
        int refused;
        // Opening and closing a socket on port 0 yields a port nothing listens on, so the first
        // URL refuses connections. The second URL reaches the server at a failing path.
        try (ServerSocket socket = new ServerSocket(0)) {
            refused = socket.getLocalPort();
        }
        for (String url : new String[] {"http://127.0.0.1:" + refused, server.url() + "/down"}) {
            settings(url);
            // Deleting the cache makes each round fetch again rather than show the lines stored by
            // the previous round.
            EditLyricsActivity.getLyricsCacheFile(service, "Harbor Song", "The Paper Boats").delete();
            assertEquals(url, harborSong(null, null, null), load("The Paper Boats", "Harbor Song", "0harborsong0none"));
        }
    }

    @Test
    public void parseLrcRules() {
        // Worked cases: 01:01.23 is 61000 + 230 = 61230 ms with the words trimmed. Three fraction
        // digits are milliseconds and one digit is tenths. In 00:05:25 the second colon is read
        // like a dot, giving 5250 ms, and 10:05.00 is 605000 ms. Tag lines like [ar:Someone],
        // untagged text and blank lines are dropped, and [00:06.00] with no text yields an empty
        // line.
        assertEquals(Arrays.asList(new LyricLine(61230, "hundredths", null), new LyricLine(2005, "milliseconds", null),
                new LyricLine(3500, "tenths", null), new LyricLine(4000, "no fraction", null),
                new LyricLine(5250, "colon before the fraction", null), new LyricLine(6000, "", null),
                new LyricLine(605000, "ten minutes", null)),
                FloatingLyricsService.parseLrc("[ar:Someone]\n[01:01.23]  hundredths \r\nno tag\n[00:02.005]milliseconds\n"
                        + "[00:03.5]tenths\n[00:04] no fraction\n[00:05:25] colon before the fraction\n[00:06.00]\n\n"
                        + "[10:05.00] ten minutes"));
    }
}
