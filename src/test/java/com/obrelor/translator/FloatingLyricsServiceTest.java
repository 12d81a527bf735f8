/*
 * Exercises FloatingLyricsService under Robolectric. Each test creates the service and drives its
 * floating window through clicks, hand-built touch events, the static showLyrics and
 * saveLyricsCache helpers, and the ServiceNotifyRunnable and ServiceUpdateRunnable tasks. It then
 * reads the window's views, layout params, adapter and notification. Track and playback data
 * arrive through the static OverlayState, which stop resets because it outlives each service.
 */
package com.obrelor.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.floating.OverlayState;
import app.floating.ServiceNotifyRunnable;
import app.floating.ServiceUpdateRunnable;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class FloatingLyricsServiceTest {
    ServiceController<FloatingLyricsService> controller;
    FloatingLyricsService service;

    @Before
    public void start() {
        controller = Robolectric.buildService(FloatingLyricsService.class).create();
        service = controller.get();
    }

    @After
    public void stop() {
        controller.destroy();
        OverlayState.trackName = "";
        OverlayState.artistName = "";
        OverlayState.isPlaying = false;
        OverlayState.playbackSpeed = 1.0f;
    }

    void click(int id) {
        service.floatingView.findViewById(id).performClick();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and x and y are in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void controlsCollapseToggleEditAndClose() {
        click(R.id.btnCollapse);
        assertEquals(View.GONE, service.layoutMain.getVisibility());
        assertEquals(View.VISIBLE, service.layoutBubble.getVisibility());
        // Collapsing docks the bubble with gravity 81 and places it a sixth of the screen height
        // up.
        assertEquals(81, service.params.gravity);
        assertEquals(service.getScreenHeight() / 6, service.params.y);
        service.layoutBubble.performClick();
        assertEquals(View.VISIBLE, service.layoutMain.getVisibility());
        // The toggle button collapses the panel back to the bubble.
        click(R.id.btnToggle);
        assertEquals(View.VISIBLE, service.layoutBubble.getVisibility());

        // With no lyric lines, Edit starts nothing.
        click(R.id.btnEdit);
        assertNull(shadowOf(service).getNextStartedActivity());
        List<LyricLine> lines = Arrays.asList(new LyricLine(1000, "Hello", "Hola"));
        service.lyricLines = lines;
        service.trackName = "Song";
        click(R.id.btnEdit);
        Intent editor = shadowOf(service).getNextStartedActivity();
        assertEquals(EditLyricsActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Song", editor.getStringExtra("trackName"));
        // The lines travel as a Gson JSON array of LyricLine that decodes back to equal objects.
        assertEquals(lines, Arrays.asList(new Gson().fromJson(editor.getStringExtra("lyricsJson"), LyricLine[].class)));

        click(R.id.btnClose);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void dragListenersMoveAndClamp() {
        click(R.id.btnCollapse);
        // A drag adds the finger's x movement to x and subtracts its y movement from y. Moving by
        // +30, +40 from y 300 gives x 30 and y 260, and the bubble stays shown.
        service.params.y = 300;
        View bubble = service.layoutBubble;
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 500);
        touch(bubble, MotionEvent.ACTION_MOVE, 130, 540);
        touch(bubble, MotionEvent.ACTION_UP, 130, 540);
        assertEquals(30, service.params.x);
        assertEquals(260, service.params.y);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // A release only 5 px from the press counts as a tap, which opens the panel and hides the
        // bubble.
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 500);
        touch(bubble, MotionEvent.ACTION_UP, 105, 505);
        assertEquals(View.GONE, bubble.getVisibility());

        // With lines shown, the panel's top strip, above the buttons, drags the window.
        FloatingLyricsService.showLyrics(service, Arrays.asList(new LyricLine(0, "one", null)));
        View window = service.floatingView;
        // The window is measured and laid out at 720 by 800 so that touches land on real child
        // bounds.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 800);
        service.params.y = 200;
        // y = 10 falls in the top strip. Moving the finger up 100 px raises y from 200 to 300.
        touch(window, MotionEvent.ACTION_DOWN, 360, 10);
        touch(window, MotionEvent.ACTION_MOVE, 360, -90);
        assertEquals(300, service.params.y);
        // Moving 400 px down from the press would give 200 - 400 = -200, which is clamped to 0.
        touch(window, MotionEvent.ACTION_MOVE, 360, 410);
        assertEquals(0, service.params.y);
        touch(window, MotionEvent.ACTION_UP, 360, 410);
    }

    @Test
    public void syncFollowsThePositionAndHoldsWhilePaused() {
        // The lines start at 0, 2000, untimed -1 and 4000. At 2500 ms the current line is index 1,
        // the last timed line starting at or before the position.
        FloatingLyricsService.showLyrics(service, Arrays.asList(new LyricLine(0, "one", null),
                new LyricLine(2000, "two", "dos"), new LyricLine(-1, "plain", null), new LyricLine(4000, "three", null)));
        OverlayState.lastPosition = 2500;
        OverlayState.lastUpdateTime = SystemClock.elapsedRealtime();
        OverlayState.playbackSpeed = 1.0f;
        new ServiceNotifyRunnable(true, 2500, 0, 1.0f).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.currentLineIndex);
        assertEquals(1, service.adapter.highlightIndex);
        assertEquals("two", service.tvBubbleLyric.getText().toString());
        assertEquals("dos", service.tvBubbleTranslation.getText().toString());
        // The notification with id 2001 carries the current words and translation on two lines.
        Notification notification = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(2001);
        assertEquals("two\ndos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Paused at 2500 ms, five seconds of idling leave the index where it was.
        new ServiceNotifyRunnable(false, 2500, 0, 1.0f).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, service.currentLineIndex);

        // At double speed, one second from 2500 ms reaches 4500 ms.
        OverlayState.lastUpdateTime = SystemClock.elapsedRealtime();
        OverlayState.playbackSpeed = 2.0f;
        new ServiceNotifyRunnable(true, 2500, 0, 2.0f).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 4500 ms is past 4000, so index 3 is current and the untimed line at index 2 is passed
        // over.
        assertEquals(3, service.currentLineIndex);
    }

    @Test
    public void trackChangeFillsTheWindow() throws Exception {
        List<LyricLine> cached = Arrays.asList(new LyricLine(0, "cached", "en caché"));
        // The lines are written to the cache before the track starts, so the update takes them
        // from there.
        FloatingLyricsService.saveLyricsCache(service, "Song", "Artist", cached);
        OverlayState.trackName = "Song";
        OverlayState.artistName = "Artist";
        new ServiceUpdateRunnable(0).run();
        // Loading completes asynchronously, so the test polls until the cached lines arrive.
        EditLyricsActivityTest.idleUntil(() -> service.lyricLines.equals(cached));
        assertEquals("Song", service.trackName);
        assertEquals(1, service.adapter.getCount());
        assertEquals(View.GONE, service.tvStatus.getVisibility());

        List<LyricLine> edited = Arrays.asList(new LyricLine(0, "edited", null));
        FloatingLyricsService.saveLyricsCache(service, "Song", "Artist", edited);
        // LYRICS_UPDATED, the broadcast the editor sends after saving, makes the window reread the
        // cache.
        service.sendBroadcast(new Intent("com.obrelor.translator.LYRICS_UPDATED"));
        EditLyricsActivityTest.idleUntil(() -> service.lyricLines.equals(edited));

        // With argument 1, the update task repaints the panel background with
        // OverlayState.highlightColor and keeps the lines.
        new ServiceUpdateRunnable(1).run();
        shadowOf(Looper.getMainLooper()).idle();
        GradientDrawable background = (GradientDrawable) service.layoutMain.getBackground();
        assertEquals(OverlayState.highlightColor, background.getColor().getDefaultColor());
        assertFalse(service.lyricLines.isEmpty());
    }
}
