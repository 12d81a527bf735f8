/*
 * Runs EditLyricsActivity under Robolectric. open builds the activity from an Intent carrying the
 * track, the artist and optional lyrics JSON. The tests then edit rows, press Save or Cancel, and
 * read back the cache file, the broadcast, the toast and the static FirebaseFirestore.documents
 * map of document path to fields. idleUntil pumps the main looper so the background save can
 * finish. id and saveId rebuild document paths so the key rules of normalizeForKey and
 * uploadLyrics can be checked through their SHA-256 hashes.
 */
package com.obrelor.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditLyricsActivityTest {
    /**
     * The first line starts at 83456 ms and shows as [01:23.45]: 83 s is one minute 23 s, and 456
     * ms is cut to 45 hundredths. The second line has start -1 and a null translation, so its
     * timestamp is hidden and its translation field is empty.
     */
    static final String JSON = "[{\"startTimeMs\":83456,\"words\":\"Hello\",\"translation\":\"Hola\"},"
            + "{\"startTimeMs\":-1,\"words\":\"Plain\",\"translation\":null}]";

    /**
     * failWrites and documents are static, so a forced failure or a saved document would otherwise
     * carry into the next test.
     */
    @After
    public void reset() {
        FirebaseFirestore.failWrites(null);
        FirebaseFirestore.documents.clear();
    }

    static EditLyricsActivity open(String json) {
        Intent intent = new Intent().putExtra("trackName", "Song (Live)").putExtra("artistName", "Artist A feat. B");
        // A null json adds no lyricsJson extra, which is the missing-extra case checked at the end
        // of opensWithHeaderRowsAndTimestamps.
        EditLyricsActivity activity = Robolectric.buildActivity(EditLyricsActivity.class, json == null ? intent : intent.putExtra("lyricsJson", json)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls for at most 500 rounds of 10 ms, about 5 s, and runs queued main-looper tasks after
     * each sleep. It fails if the condition is still false at the end.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void opensWithHeaderRowsAndTimestamps() {
        EditLyricsActivity activity = open(JSON);
        assertEquals("Song (Live) - Artist A feat. B", activity.trackInfoView.getText().toString());
        View first = activity.lyricsListView.getChildAt(0);
        TextView stamp = first.findViewById(R.id.tvEditTimestamp);
        assertEquals("[01:23.45]", stamp.getText().toString());
        assertEquals("Hola", ((TextView) first.findViewById(R.id.etEditTranslation)).getText().toString());
        View second = activity.lyricsListView.getChildAt(1);
        assertEquals(View.GONE, second.findViewById(R.id.tvEditTimestamp).getVisibility());
        assertEquals("", ((TextView) second.findViewById(R.id.etEditTranslation)).getText().toString());

        assertEquals(0, open("not json").lyricLines.size());
        assertEquals(0, open(null).lyricLines.size());
    }

    @Test
    public void cancelCloses() {
        EditLyricsActivity activity = open(JSON);
        activity.cancelButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesEditedLinesToCacheAndFirestore() throws Exception {
        EditLyricsActivity activity = open(JSON);
        View row = activity.lyricsListView.getChildAt(1);
        ((EditText) row.findViewById(R.id.etEditOriginal)).setText("Edited");
        ((EditText) row.findViewById(R.id.etEditTranslation)).setText("Editado");
        // Typing into a row's fields updates lyricLines at once, before Save is pressed.
        assertEquals(new LyricLine(-1, "Edited", "Editado"), activity.lyricLines.get(1));

        activity.btnSave.performClick();
        // While the save runs, the button is disabled and relabelled. The activity finishes only
        // after the write succeeds.
        assertFalse(activity.btnSave.isEnabled());
        assertEquals("Saving...", activity.btnSave.getText().toString());
        idleUntil(activity::isFinishing);

        File cache = EditLyricsActivity.getLyricsCacheFile(activity, "Song (Live)", "Artist A feat. B");
        assertTrue(new String(Files.readAllBytes(cache.toPath())).contains("\"words\":\"Edited\""));
        // The key is artist a_song: Artist A feat. B is cut at feat. and lower-cased, and Song
        // (Live) loses its bracketed part.
        List<Map<String, Object>> lines = (List<Map<String, Object>>) FirebaseFirestore.documents.get(id("artist a_song")).get("lyrics");
        // Each line is stored as a map keyed in the order startTimeMs, words, translation, with
        // the time held as a long.
        assertEquals("[startTimeMs, words, translation]", lines.get(0).keySet().toString());
        assertEquals(83456L, lines.get(0).get("startTimeMs"));
        assertEquals("Editado", lines.get(1).get("translation"));
        assertEquals("com.obrelor.translator.LYRICS_UPDATED", shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals("Lyrics saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedWriteKeepsTheScreenOpen() throws Exception {
        FirebaseFirestore.failWrites(new IllegalStateException("offline"));
        EditLyricsActivity activity = open(JSON);
        activity.btnSave.performClick();
        // After a failed write the button is re-enabled and relabelled Save, the exception message
        // goes into the toast, and the screen stays open.
        idleUntil(() -> activity.btnSave.isEnabled());
        assertEquals("Save", activity.btnSave.getText().toString());
        assertEquals("Error saving: offline", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(FirebaseFirestore.documents.isEmpty());
    }

    @Test
    public void documentIdRules() throws Exception {
        // The text is lower-cased, bracketed parts are dropped and runs of spaces collapse. For
        // A-B only a is kept, punctuation goes, Cyrillic letters are removed entirely, and null
        // gives an empty string.
        assertEquals("song", EditLyricsActivity.normalizeForKey("  Song  (Live) "));
        assertEquals("a", EditLyricsActivity.normalizeForKey("A-B"));
        assertEquals("hello world", EditLyricsActivity.normalizeForKey("Hello,   World!"));
        assertEquals("", EditLyricsActivity.normalizeForKey("Привет"));
        assertEquals("", EditLyricsActivity.normalizeForKey(null));
        // The primary artist is the part before the first separator; "ft" only as a whole word.
        assertEquals(id("x_t"), saveId("X & Y", "T"));
        assertEquals(id("x_t"), saveId("X FT. Y", "T"));
        // Left keeps its full name. & B leaves an empty primary artist, so the key starts with the
        // underscore.
        assertEquals(id("left_t"), saveId("Left", "T"));
        assertEquals(id("_t"), saveId("& B", "T"));
    }

    /**
     * Returns lyrics/ followed by 64 lowercase hex digits of the SHA-256 of the key's UTF-8 bytes;
     * %02x prints every byte, negative ones too, as two digits.
     */
    static String id(String key) throws Exception {
        StringBuilder id = new StringBuilder("lyrics/");
        for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"))) {
            id.append(String.format("%02x", b));
        }
        return id.toString();
    }

    /** The document path that uploadLyrics writes for the artist and track. */
    static String saveId(String artist, String track) throws Exception {
        // Clearing first leaves the new document as the only key, so the first key read belongs to
        // this call.
        FirebaseFirestore.documents.clear();
        // uploadLyrics takes a Continuation as its last argument. This one ignores the result, and
        // the test waits on the document map instead.
        EditLyricsActivity.uploadLyrics(null, track, artist, new ArrayList(), new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        });
        idleUntil(() -> !FirebaseFirestore.documents.isEmpty());
        return FirebaseFirestore.documents.keySet().iterator().next();
    }
}
