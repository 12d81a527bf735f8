/*
 * Shows a track's lyric lines for editing and saves them to Firestore. onCreate reads the track
 * name, artist name and a JSON list of lines from the launching intent, fills lyricLines and hands
 * that list to a LyricLineAdapter, then attaches click listeners to the cancel and save buttons.
 * uploadLyrics is a suspending function: it derives a document id from the normalized primary
 * artist and track name, turns each line into a map, and writes the maps to the "lyrics"
 * collection, resuming its caller when the write task finishes. getLyricsCacheFile builds a
 * per-track file name in the cache directory from its own, simpler key.
 */
package com.obrelor.translator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.floating.EditLyricsClickListener;
import app.floating.HexByteFormatter;
import app.floating.LyricLineAdapter;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import d.g_2;

import d3.f;

import java.io.File;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import m0.c_2;

import m3.j_2;

import o3.l_2;
import o3.o_2;

import v3.q_2;

public final class EditLyricsActivity extends g_2 {

    /**
     * Both start empty and are replaced in onCreate by intent extras, falling back to "" when an
     * extra is absent.
     */
    public String trackName = "";
    public String artistName = "";
    /**
     * Filled in onCreate from the lyricsJson extra, and this same list object is then passed to
     * the adapter.
     */
    public final ArrayList lyricLines = new ArrayList();
    /**
     * The views are assigned in onCreate; until then they are null, and the accessors in onCreate
     * throw an uninitialized-property exception naming the layout id.
     */
    public TextView trackInfoView;
    public Button cancelButton;
    public Button btnSave;
    public ListView lyricsListView;
    /**
     * Coroutines in this scope run on the main dispatcher under a Job owned by this activity, so
     * cancelling that job cancels all of them.
     */
    public final CoroutineScope scope;
    public static final int editorState = 0;

    public EditLyricsActivity() {

        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        CompletableJob job = JobKt.Job(null);
        // The discarded getClass() call throws a NullPointerException if Dispatchers.getMain()
        // returned null, before plus() is reached.
        dispatcher.getClass();
        CoroutineContext coroutineContext = dispatcher.plus(job);

        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
    }

    // Saves the edited lyrics to Firestore under a hash of the primary artist and the track name.
    public static final Object uploadLyrics(EditLyricsActivity editLyricsActivity, String trackName, String artistName, ArrayList lyrics, Continuation continuation) {
        FirebaseFirestore firestore;
        String primaryArtist;
        List artistParts;
        String documentId = "";
        // Every throwable, including checked exceptions from the write task, is rethrown unwrapped
        // by sneakyThrow at the bottom, so the coroutine caller sees the original exception.
        try {
            f firebaseApp = f.b();
            firebaseApp.a();
            j_2 firestoreComponent = (j_2) firebaseApp.d.a(j_2.class);
            if (firestoreComponent == null) {
                throw new NullPointerException("Firestore component is not present.");
            }
            // Locking the component makes concurrent callers share one FirebaseFirestore, cached
            // under the key "(default)" the first time it is created.
            synchronized (firestoreComponent) {
                firestore = (FirebaseFirestore) firestoreComponent.a.get("(default)");
                if (firestore == null) {
                    firestore = FirebaseFirestore.a(firestoreComponent.c, firestoreComponent.b, firestoreComponent.d, firestoreComponent.e, firestoreComponent.f);
                    firestoreComponent.a.put("(default)", firestore);
                }
            }
            // A null or blank artist gives an empty primary artist, so the song key then starts
            // with "_".
            if (artistName == null || StringsKt.isBlank(artistName)) {
                primaryArtist = "";
            } else {
                // Flags 66 are CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so "Feat", "FT" and
                // "feat" all split. For "Alice feat. Bob" the parts are "Alice " and ". Bob", and
                // the primary artist becomes "Alice".
                Pattern patternCompile = Pattern.compile("[,;&]|\\bfeat\\b|\\bft\\b", 66);
                Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(pattern, ensureUnicodeCase(option.value))");
                Matcher matcher = patternCompile.matcher(artistName);
                // Empty parts are kept: for ", Bob" the first part is the empty text before the
                // comma, so the primary artist is "". Without any separator the whole name is the
                // single part.
                if (matcher.find()) {
                    ArrayList parts = new ArrayList(10);
                    int iStart = 0;
                    do {
                        parts.add(artistName.subSequence(iStart, matcher.start()).toString());
                        iStart = matcher.end();
                    } while (matcher.find());
                    parts.add(artistName.subSequence(iStart, artistName.length()).toString());
                    artistParts = parts;
                } else {
                    artistParts = CollectionsKt.listOf(artistName.toString());
                }
                String firstArtist = (String) (artistParts.isEmpty() ? null : artistParts.get(0));
                String trimmedArtist;
                primaryArtist = (firstArtist == null || (trimmedArtist = StringsKt.trim(firstArtist).toString()) == null) ? "" : trimmedArtist;
            }
            // Example: artist "Alice feat. Bob" and track "Song (Live)" normalize to "alice" and
            // "song", giving the key "alice_song".
            String songKey = normalizeForKey(primaryArtist).concat("_").concat(normalizeForKey(trackName));
            try {
                byte[] bytes = songKey.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // The SHA-256 digest is joined with no separator, prefix or suffix and limit -1,
                // so no byte is truncated; each byte's text comes from HexByteFormatter.FORMAT_0.
                // The same inputs therefore map to the same document on every save.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] digest = messageDigest.digest(bytes);
                Intrinsics.checkNotNull(digest);

                documentId = ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) HexByteFormatter.FORMAT_0);

            } catch (Exception e) {
                // If hashing fails, the readable key is used instead with each non-alphanumeric
                // character turned into "_", so "a b_c" becomes "a_b_c".
                Pattern patternCompile2 = Pattern.compile("[^a-zA-Z0-9]");
                Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(pattern)");
                Intrinsics.checkNotNullParameter(songKey, "input");
                documentId = patternCompile2.matcher(songKey).replaceAll("_");
                Intrinsics.checkNotNullExpressionValue(documentId, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            }
            // Each line becomes a LinkedHashMap holding startTimeMs (boxed as a Long), words and
            // translation in that insertion order.
            ArrayList lyricMaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(lyrics, 10));
            Iterator it = lyrics.iterator();
            while (it.hasNext()) {
                LyricLine lyricLine = (LyricLine) it.next();
                Pair[] fields = new Pair[3];
                long startTimeMs = lyricLine.getStartTimeMs();
                Long startTime = new Long(startTimeMs);
                fields[0] = new Pair("startTimeMs", startTime);
                String words = lyricLine.getWords();
                fields[1] = new Pair("words", words);
                String translation = lyricLine.getTranslation();
                fields[2] = new Pair("translation", translation);
                int capacity = MapsKt.mapCapacity(3);
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                MapsKt.putAll(linkedHashMap, fields);
                lyricMaps.add(linkedHashMap);
            }
            // The document body has one field, "lyrics", holding the list of line maps in the
            // order of the input list.
            Pair[] documentFields = {new Pair("lyrics", lyricMaps)};
            HashMap map = new HashMap(MapsKt.mapCapacity(1));
            MapsKt.putAll(map, documentFields);
            // The client is created lazily with double-checked locking on firestore.b; the second
            // null check inside the lock stops two threads from each building a client.
            if (firestore.i == null) {
                synchronized (firestore.b) {
                    if (firestore.i == null) {
                        r3.f databaseId = firestore.b;
                        String persistenceKey = firestore.c;
                        firestore.h.getClass();
                        firestore.h.getClass();
                        o3.d_2 databaseInfo = new o3.d_2(databaseId, persistenceKey);
                        Context appContext = firestore.a;
                        m3.i_2 settings = firestore.h;
                        n3.b authProvider = firestore.d;
                        n3.a_2 appCheckProvider = firestore.e;
                        v3.f asyncQueue = firestore.f;
                        u3.p_2 metadataProvider = firestore.j;
                        firestore.i = new l_2(appContext, databaseInfo, settings, authProvider, appCheckProvider, asyncQueue, metadataProvider);
                    }
                }
            }
            // "lyrics" is one segment, and a collection path must have an odd segment count, so
            // this check passes for it.
            r3.l_2 collectionPath = r3.l_2.j("lyrics");
            o_2 query = o_2.a(collectionPath);
            if (collectionPath.a.size() % 2 != 1) {
                throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                        + collectionPath.b() + " has " + collectionPath.a.size());
            }
            r3.l_2 basePath = query.c;
            r3.e documentSegments = r3.l_2.j(documentId);
            ArrayList segments = new ArrayList(basePath.a);
            segments.addAll(documentSegments.a);
            r3.l_2 documentPath = (r3.l_2) basePath.d(segments);
            // Appending the document id's segments must give an even total; with a single-segment
            // id the path lyrics/<id> has two segments.
            if (documentPath.a.size() % 2 != 0) {
                throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                        + documentPath.b() + " has " + documentPath.a.size());
            }
            r3.h_2 documentKey = new r3.h_2(documentPath);
            m3.n_2 options = m3.n_2.b;
            if (options == null) {
                throw new NullPointerException("Provided options must not be null.");
            }
            v3.f parsedData;
            // When options.a is set, parsing collects field paths into a set and the mutation
            // below gets a field mask; otherwise the mask is null.
            if (options.a) {
                j1.f dataReader = firestore.g;
                a0.d_2 accumulator = new a0.d_2(2);
                HashSet fieldMaskPaths = (HashSet) accumulator.c_3;
                ArrayList fieldTransforms = (ArrayList) accumulator.d;
                r3.i_2 emptyPath = r3.i_2.c;
                r3.k_2 parsedValue = dataReader.c(map, new a1.e(accumulator, emptyPath, false));
                s3.f fieldMask = new s3.f(fieldMaskPaths);
                List transforms = Collections.unmodifiableList(fieldTransforms);
                parsedData = new v3.f(parsedValue, fieldMask, transforms, 7);
            } else {
                j1.f dataReader = firestore.g;
                a0.d_2 accumulator = new a0.d_2(1);
                r3.i_2 emptyPath = r3.i_2.c;
                r3.k_2 parsedValue = dataReader.c(map, new a1.e(accumulator, emptyPath, false));
                List transforms = Collections.unmodifiableList((ArrayList) accumulator.d);
                parsedData = new v3.f(parsedValue, null, transforms, 7);
            }
            l_2 client = firestore.i;
            s3.m_2 precondition = s3.m_2.c;
            s3.f mask = (s3.f) parsedData.c;
            s3.h_2 mutation;
            // The mask chooses the mutation class: s3.l_2 when a mask was collected, s3.o_2 when
            // it was not; both get the same key, value, precondition and transforms.
            if (mask != null) {
                mutation = new s3.l_2(documentKey, (r3.k_2) parsedData.b_2, mask, precondition, (List) parsedData.d);
            } else {
                mutation = new s3.o_2(documentKey, (r3.k_2) parsedData.b_2, precondition, (List) parsedData.d);
            }
            List mutations = Collections.singletonList(mutation);
            synchronized ((v3.d_2) client.d.b_2) {
            }
            x1.h_2 completionSource = new x1.h_2();
            // The write runs as a runnable queued through client.d.o, and completionSource's task
            // is the one writeTask reads.
            client.d.o(new androidx.emoji2.text.n_2(client, mutations, completionSource, 1));
            x1.m_2 writeTask = completionSource.a;
            x0.d_2 executor = v3.l_2.a;
            d3.h_2 resultFunction = q_2.a;
            writeTask.getClass();
            x1.m_2 resultTask = new x1.m_2();
            // resultTask is the continuation of writeTask through q_2.a on executor v3.l_2.a; only
            // resultTask is awaited below.
            x1.k_2 listener = new x1.k_2(executor, resultFunction, resultTask, 0);
            writeTask.b_2.k(listener);
            writeTask.i();

            // Return right away if the write already finished, otherwise suspend until it does.
            Object result;
            // For a finished task, a stored exception is rethrown, a cancelled task becomes a
            // CancellationException, and otherwise the task result is read.
            if (resultTask.c()) {
                Exception exception = resultTask.a();
                if (exception != null) {
                    throw exception;
                }
                if (resultTask.d) {
                    throw new CancellationException("Task " + resultTask + " was cancelled normally.");
                }
                result = resultTask.b();
            } else {
                // Resume mode 1 makes the continuation cancellable; while resultTask is pending
                // getResult() returns the suspension marker, and the listener registered on
                // resultTask holds the continuation.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
                cancellable.initCancellability();
                x5.a_2 callbackExecutor = x5.a_2.a;
                c_2 resumeListener = new c_2(19, cancellable);
                resultTask.b_2.k(new x1.k_2((Executor) callbackExecutor, (x1.d_2) resumeListener));
                resultTask.i();
                result = cancellable.getResult();
            }
            // A finished write always yields Unit, whatever the task result was. The suspension
            // marker is passed through unchanged.
            return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw here only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    // Drops bracketed or dashed suffixes and punctuation, collapses spaces and lowercases.
    public static String normalizeForKey(String str) {
        // Null or blank input yields "", which still joins into the key as an empty side of the
        // "_".
        if (str == null || StringsKt.isBlank(str)) {
            return "";
        }
        // Everything from the first "(", "[" or "-" onward, plus the spaces before it, is cut:
        // "Song - Remastered" becomes "Song", but "Jay-Z" also becomes "Jay".
        Pattern patternCompile = Pattern.compile("\\s*[\\(\\[-].*$");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(pattern)");
        String strReplaceAll = patternCompile.matcher(str).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // Characters other than ASCII letters, digits and whitespace are removed, so "Beyoncé!"
        // becomes "Beyonc".
        Pattern patternCompile2 = Pattern.compile("[^a-zA-Z0-9\\s]");
        Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(pattern)");
        String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        Pattern patternCompile3 = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(patternCompile3, "compile(pattern)");
        String strReplaceAll3 = patternCompile3.matcher(strReplaceAll2).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll3, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        String trimmed = StringsKt.trim(strReplaceAll3).toString();

        // Locale.ROOT keeps lowercasing independent of the device locale, so the same title
        // produces the same key everywhere.
        String strToLowerCase = trimmed.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(strToLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return strToLowerCase;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Local alias for lyricLines; the parsed lines and the adapter both use this list.
        ArrayList arrayList = this.lyricLines;
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_lyrics);
        View viewFindViewById = findViewById(R.id.tvTrackInfo);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.trackInfoView = (TextView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.btnCancel);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.cancelButton = (Button) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.btnSave);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.btnSave = (Button) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.lvEditLyrics);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.lyricsListView = (ListView) viewFindViewById4;

        // A missing lyricsJson extra falls back to "[]", which parses to an empty list instead of
        // failing.
        String stringExtra = getIntent().getStringExtra("trackName");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.trackName = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("artistName");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.artistName = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("lyricsJson");
        if (stringExtra3 == null) {
            stringExtra3 = "[]";
        }
        TextView textView = this.trackInfoView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTrackInfo");
            throw null;
        }
        // The header shows "track - artist", with empty sides when an extra was missing.
        textView.setText(this.trackName + " - " + this.artistName);
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<? extends LyricLine> at
            // runtime so Gson can build LyricLine elements.
            Type type = new TypeToken<List<? extends LyricLine>>() {
            }.getType();
            // JSON "null" makes fromJson return null, and the not-null check then throws a
            // NullPointerException that the catch below handles; since addAll comes last, a failed
            // parse leaves the list empty.
            Object objC = gson.fromJson(stringExtra3, TypeToken.get(type));
            Intrinsics.checkNotNullExpressionValue(objC, "fromJson(...)");
            arrayList.addAll((List) objC);
        } catch (Exception e2) {
            Log.e("EditLyricsActivity", "Failed to parse lyrics json", e2);
        }
        // The adapter is built only after parsing, so it starts with the loaded lines.
        LyricLineAdapter localLyricAdapter = new LyricLineAdapter(this, arrayList);
        ListView listView = this.lyricsListView;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lvEditLyrics");
            throw null;
        }
        listView.setAdapter(localLyricAdapter);
        Button button = this.cancelButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
            throw null;
        }
        // Both buttons use EditLyricsClickListener with this activity, told apart by the second
        // argument: 0 for cancel, 1 for save.
        button.setOnClickListener(new EditLyricsClickListener(this, 0));
        Button button2 = this.btnSave;
        if (button2 != null) {
            button2.setOnClickListener(new EditLyricsClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }

    /**
     * Returns a path inside the cache's lyrics_cache directory, creating the directory if needed
     * and ignoring the mkdirs result; only the File object is built here, nothing is read or
     * written.
     */
    public static File getLyricsCacheFile(Context context, String trackName, String artistName) {
        File file = new File(context.getCacheDir(), "lyrics_cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        Locale locale = Locale.ROOT;
        // Unlike normalizeForKey, this key only lowercases and trims, so "Alice " and "Song
        // (Live)" give "alice_song (live)" before hashing.
        String strLowerCase = artistName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(strLowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String artistPart = StringsKt.trim(strLowerCase).toString();
        String strLowerCase2 = trackName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(strLowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String cacheKey = artistPart + "_" + StringsKt.trim(strLowerCase2).toString();
        try {
            byte[] bytes = cacheKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The MD5 digest is joined with no separator or truncation using
            // HexByteFormatter.FORMAT_1; on failure the readable key with non-alphanumerics
            // replaced by "_" is used, and ".json" is appended either way.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNull(digest);
            cacheKey = ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) HexByteFormatter.FORMAT_1);
        } catch (Exception unused) {
            Pattern patternCompile = Pattern.compile("[^a-zA-Z0-9]");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(pattern)");
            Intrinsics.checkNotNullParameter(cacheKey, "input");
            cacheKey = patternCompile.matcher(cacheKey).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue(cacheKey, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        }
        return new File(file, cacheKey.concat(".json"));
    }

    /**
     * Because of erasure the cast to T does not check anything, so checked throwables pass out of
     * methods that do not declare them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
