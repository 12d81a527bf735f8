/*
 * Keeps a window over other apps as a foreground service: a half-screen panel of lyric lines that
 * can shrink to a draggable bubble. Track loads run as ServiceUpdateLambda coroutines on
 * serviceScope, launched from onCreate and from the LYRICS_UPDATED broadcast, while the play state
 * starts or cancels a sync job built on LyricsUpdateCoroutine. The companion holds the lyrics
 * steps: fetching from Spotify or LRCLIB through one shared client on the IO dispatcher, per-line
 * translation, a JSON cache file per track, and showLyrics, which puts lines into the adapter.
 * onDestroy removes the window and cancels the whole scope.
 */
package com.obrelor.translator

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import android.widget.TextView
import app.floating.DragTouchListener
import app.floating.EmptyClickListener
import app.floating.ErrorToastLambda
import app.floating.FacebookToastLambda
import app.floating.FetchToastLambda
import app.floating.FloatingLyricsDragListener
import app.floating.LyricsAdapter
import app.floating.LyricsUpdateCoroutine
import app.floating.OverlayClickListener
import app.floating.OverlayState
import app.floating.ServiceUpdateLambda
import app.floating.SpotifyLyricsResult
import app.floating.SuccessToastLambda
import app.http.headers.HeadersBuilder
import com.google.gson.Gson
import java.net.URLEncoder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** The window that floats over other apps and shows the playing track's lyrics line by line. */
class FloatingLyricsService : Service() {
    /**
     * All views and the layout params are set in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var windowManager: WindowManager
    lateinit var floatingView: View
    lateinit var params: WindowManager.LayoutParams
    lateinit var layoutMain: View
    lateinit var layoutBubble: View
    lateinit var lvLyrics: ListView
    lateinit var tvStatus: TextView
    lateinit var tvBubbleLyric: TextView
    lateinit var tvBubbleTranslation: TextView
    lateinit var adapter: LyricsAdapter

    /**
     * The lines shown now, replaced as a whole by showLyrics, which also resets currentLineIndex
     * to -1 so an index from the old list is not kept.
     */
    @JvmField var lyricLines: List<LyricLine> = emptyList()
    /**
     * The service's own copy of the track, set from OverlayState by ServiceUpdateLambda before a
     * load.
     */
    @JvmField var trackName = ""
    @JvmField var artistName = ""
    @JvmField var currentLineIndex = -1
    /**
     * Main dispatcher with a plain Job, so a child that fails cancels the scope and its siblings,
     * and onDestroy can cancel everything at once.
     */
    @JvmField val serviceScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Null or finished when no sync runs; onPlayStateChanged checks it so a second sync is not
     * started.
     */
    private var syncJob: Job? = null

    // The editor's save: reload the track, so the edited lines show.
    private val lyricsUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            launchOnMain(this@FloatingLyricsService, ServiceUpdateLambda(this@FloatingLyricsService, 0, null))
        }
    }

    /**
     * The service is started, not bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before startForeground posts a notification on it, and its id
        // matches the one createNotification uses.
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel("lyrics", "Lyrics", NotificationManager.IMPORTANCE_LOW))
        // A service started with startForegroundService must call startForeground soon, so it
        // comes first in onCreate.
        startForeground(2001, createNotification("Floating Lyrics", "Waiting for music..."))
        // Adding here and removing in onDestroy both lock OverlayState.listeners itself, so they
        // agree with any other code that locks on that list.
        synchronized(OverlayState.listeners) { OverlayState.listeners.add(this) }
        isRunning = true

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Inflated with no parent, since the view becomes the root of its own window.
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_lyrics, null)
        layoutMain = floatingView.findViewById<View>(R.id.layoutMain)!!
        layoutBubble = floatingView.findViewById<View>(R.id.layoutBubble)!!
        lvLyrics = floatingView.findViewById<ListView>(R.id.lvLyrics)!!
        tvStatus = floatingView.findViewById<TextView>(R.id.tvStatus)!!
        tvBubbleLyric = floatingView.findViewById<TextView>(R.id.tvBubbleLyric)!!
        tvBubbleTranslation = floatingView.findViewById<TextView>(R.id.tvBubbleTranslation)!!
        tvStatus.text = "Waiting for music..."
        // The adapter starts empty; showLyrics fills it.
        adapter = LyricsAdapter(this, R.layout.lyric_item_layout, ArrayList<LyricLine>())
        lvLyrics.adapter = adapter

        floatingView.findViewById<View>(R.id.btnCollapse)!!.setOnClickListener(OverlayClickListener(this, 0))
        floatingView.findViewById<View>(R.id.btnToggle)!!.setOnClickListener(OverlayClickListener(this, 1))
        floatingView.findViewById<View>(R.id.btnEdit)!!.setOnClickListener(OverlayClickListener(this, 3))
        floatingView.findViewById<View>(R.id.btnClose)!!.setOnClickListener(OverlayClickListener(this, 4))
        layoutBubble.setOnClickListener(OverlayClickListener(this, 2))
        // Each listener gets fresh Ref holders, so the bubble and the panel do not share drag
        // state.
        layoutBubble.setOnTouchListener(DragTouchListener(Ref.IntRef(), this, Ref.IntRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.BooleanRef()))
        layoutMain.setOnClickListener(EmptyClickListener())
        layoutMain.setOnTouchListener(FloatingLyricsDragListener(Ref.IntRef(), this, Ref.FloatRef()))

        // Full width and half the screen height, the same height toggleLayout restores;
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath, and TYPE_APPLICATION_OVERLAY
        // needs the draw-over permission that MainActivity checks.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, getScreenHeight() / 2,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
        )
        params.gravity = 81
        windowManager.addView(floatingView, params)

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from this app.
        registerReceiver(lyricsUpdatedReceiver, IntentFilter("com.obrelor.translator.LYRICS_UPDATED"), RECEIVER_NOT_EXPORTED)
        // Applies the current play state at once, so a service started mid-song begins syncing
        // without waiting for a change.
        onPlayStateChanged(OverlayState.isPlaying)
        // A track already known is loaded at start; with none, the waiting status stays shown.
        if (OverlayState.trackName.isNotEmpty()) {
            launchOnMain(this, ServiceUpdateLambda(this, 0, null))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        synchronized(OverlayState.listeners) { OverlayState.listeners.remove(this) }
        unregisterReceiver(lyricsUpdatedReceiver)
        windowManager.removeView(floatingView)
        // Cancelling serviceScope also cancels syncJob and any load or toast launched through
        // launchOnMain, since all of them were launched in it.
        serviceScope.cancel()
    }

    /**
     * Height in pixels; the panel takes half of it.
     */
    fun getScreenHeight() = resources.displayMetrics.heightPixels

    /** Switches between the lyric panel and the bubble. */
    fun toggleLayout() {
        if (layoutMain.visibility == View.VISIBLE) {
            layoutMain.visibility = View.GONE
            layoutBubble.visibility = View.VISIBLE
            // The bubble wraps its content, so the window shrinks to it; the panel goes back to
            // half the screen.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        } else {
            layoutMain.visibility = View.VISIBLE
            layoutBubble.visibility = View.GONE
            params.height = getScreenHeight() / 2
        }
        // The new height takes effect only once the changed params are passed back to the window
        // manager.
        windowManager.updateViewLayout(floatingView, params)
    }

    fun createNotification(title: String, text: String): Notification {
        // Ongoing, so it cannot be swiped away while the service runs; BigTextStyle lets longer
        // text wrap.
        return Notification.Builder(this, "lyrics")
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(Notification.BigTextStyle().bigText(text))
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setOngoing(true)
            .build()
    }

    /** The line sync runs while playing and holds while paused. */
    fun onPlayStateChanged(playing: Boolean) {
        // isActive != true covers both a null job and a finished one, so two play events in a row
        // start only one sync.
        if (playing && syncJob?.isActive != true) {
            syncJob = serviceScope.launch { LyricsUpdateCoroutine(this@FloatingLyricsService).run(this) }
        } else if (!playing) {
            // Cancelled and cleared, so the next play launches a fresh sync.
            syncJob?.cancel()
            syncJob = null
        }
    }

    // The forms the continuation frames call; each hands on to the function its name says.
    suspend fun fetchLines(token: String?, title: String, artist: String) = fetchSpotifyLyrics(this, token, title, artist)

    suspend fun refreshLyrics(lines: List<LyricLine>) = showLyrics(this, lines)

    suspend fun syncLyrics(title: String, artist: String) = loadCachedLyrics(this, title, artist)

    companion object {
        // Set in onCreate and cleared in onDestroy.
        @JvmField var isRunning = false

        /** A base URL from the app's settings, the real service by default. */
        private fun baseUrl(context: Context, key: String, default: String) =
            context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, default)!!

        // UTF-8 form encoding, so spaces become + and an & or = in a title cannot break the query.
        private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

        // Created once with the companion and used by every request that goes through execute.
        private val client = y5.p_2()

        // Runs one HTTP call off the main thread, through FacebookToastLambda's call kinds.
        @Suppress("UNCHECKED_CAST")
        private suspend fun execute(request: f6.h_2, kind: Int) =
            withContext(Dispatchers.IO, FacebookToastLambda(client, request, null, kind) as suspend CoroutineScope.() -> y5.s_2)

        @Suppress("UNCHECKED_CAST")
        private fun launchOnMain(service: FloatingLyricsService, block: k5.p_2) {
            // Dispatchers.Main is named, so the block runs on the main thread whatever thread
            // calls this; the caller does not wait for it.
            service.serviceScope.launch(Dispatchers.Main, block = block as suspend CoroutineScope.() -> Unit)
        }

        @JvmStatic
        fun loadCachedLyrics(service: FloatingLyricsService, title: String, artist: String): List<LyricLine>? {
            // The cache file comes from EditLyricsActivity.getLyricsCacheFile for this title and
            // artist; a missing file gives null.
            val file = EditLyricsActivity.getLyricsCacheFile(service, title, artist)
            if (!file.exists()) return null
            return try {
                // Any read or parse failure, including an empty file, is logged and gives null,
                // the same as no cache.
                Gson().fromJson(file.readText(), Array<LyricLine>::class.java).toList()
            } catch (e: Exception) {
                Log.e("FloatingLyricsService", "Failed to read lyrics cache", e)
                null
            }
        }

        @JvmStatic
        fun saveLyricsCache(service: FloatingLyricsService, title: String, artist: String, lines: List<LyricLine>) {
            try {
                // A failed write is only logged; the caller is not told.
                EditLyricsActivity.getLyricsCacheFile(service, title, artist).writeText(Gson().toJson(lines))
            } catch (e: Exception) {
                Log.e("FloatingLyricsService", "Failed to write lyrics cache", e)
            }
        }

        /** Spotify's lines for OverlayState.trackId; null without a token or track id, or on failure. */
        @JvmStatic
        suspend fun fetchSpotifyLyrics(service: FloatingLyricsService, token: String?, title: String, artist: String): SpotifyLyricsResult? {
            // The track id comes from OverlayState, not from title or artist, which serve only for
            // the log and the toast.
            val trackId = OverlayState.trackId
            if (token.isNullOrEmpty() || trackId.isNullOrEmpty()) return null
            return try {
                val headers = HeadersBuilder(1)
                headers.addHeader("Authorization", "Bearer $token")
                headers.addHeader("App-Platform", "WebPlayer")
                // The host can be overridden under the spotifyUrl setting; the query asks for
                // JSON, with the market taken from the token.
                val url = baseUrl(service, "spotifyUrl", "https://spclient.wg.spotify.com") +
                    "/color-lyrics/v2/track/$trackId?format=json&market=from_token"
                val response = execute(f6.h_2(url, headers.build()), 0)
                if (response.d != 200) return null
                // A body without a lyrics object or a lines array throws JSONException, which the
                // catch turns into null.
                val lyrics = JSONObject(response.body).getJSONObject("lyrics")
                val json = lyrics.getJSONArray("lines")
                val lines = ArrayList<LyricLine>()
                for (i in 0 until json.length()) {
                    val line = json.getJSONObject(i)
                    // startTimeMs arrives as a string and is parsed to a Long, so one non-numeric
                    // value makes the whole fetch null; translation starts as null.
                    lines.add(LyricLine(line.getString("startTimeMs").toLong(), line.getString("words"), null))
                }
                // optString gives an empty language when the field is missing, and translateLyrics
                // then sends auto as the source.
                val language = lyrics.optString("language")
                // The toast is launched, not awaited, so the result returns at once.
                launchOnMain(service, FetchToastLambda(service, "Spotify", title, language, null))
                SpotifyLyricsResult(lines, language)
            } catch (e: Exception) {
                Log.e("FloatingLyricsService", "Spotify lyrics failed for $title - $artist", e)
                null
            }
        }

        /** LRCLIB's lines for the track: synced lines with their start times, plain ones with -1. */
        @JvmStatic
        suspend fun fetchLrclibLyrics(service: FloatingLyricsService, title: String, artist: String): List<LyricLine>? {
            return try {
                // Host from the lrclibUrl setting; title and artist go in as encoded query values.
                val url = baseUrl(service, "lrclibUrl", "https://lrclib.net") +
                    "/api/get?track_name=" + encode(title) + "&artist_name=" + encode(artist)
                val response = execute(f6.h_2(url, HeadersBuilder(0).build()), 1)
                if (response.d != 200) return null
                val json = JSONObject(response.body)
                // Synced lyrics win over plain ones; a JSON null and a missing field both count as
                // absent.
                if (!json.isNull("syncedLyrics")) {
                    parseLrc(json.getString("syncedLyrics"))
                } else if (!json.isNull("plainLyrics")) {
                    // Plain text is split on line breaks, blank lines are dropped and the rest
                    // trimmed.
                    json.getString("plainLyrics").lines().filter { it.isNotBlank() }.map { LyricLine(-1, it.trim(), null) }
                } else {
                    // Neither field present gives null, as a failed request does.
                    null
                }
            } catch (e: Exception) {
                Log.e("FloatingLyricsService", "LRCLIB lyrics failed for $title - $artist", e)
                null
            }
        }

        // Groups: minutes, seconds, an optional fraction of 1 to 3 digits after a dot or colon,
        // then the rest as words. A tag line such as [ar:Name] does not match and is skipped.
        private val lrcLine = Regex("""^\[(\d+):(\d+)(?:[.:](\d{1,3}))?](.*)$""")

        /** "[mm:ss.xx] words" lines; two fraction digits are hundredths, three are milliseconds. */
        @JvmStatic
        fun parseLrc(lrc: String): List<LyricLine> = lrc.lines().mapNotNull { text ->
            val match = lrcLine.find(text.trim()) ?: return@mapNotNull null
            // fraction is an empty string when its optional group did not match.
            val (minutes, seconds, fraction, words) = match.destructured
            // For "[01:02.5] la" the result is 1*60000 + 2*1000 + 5*100 = 62500 ms; "[01:02.50]"
            // gives the same, since 50*10 = 500.
            val millis = when (fraction.length) {
                0 -> 0L
                1 -> fraction.toLong() * 100
                2 -> fraction.toLong() * 10
                else -> fraction.toLong()
            }
            // Words are trimmed, so "[00:10.00]" alone becomes an empty line at 10000 ms, which is
            // kept.
            LyricLine(minutes.toLong() * 60000 + seconds.toLong() * 1000 + millis, words.trim(), null)
        }

        /** Each line's words translated into the device's language; on failure the lines as given. */
        @JvmStatic
        suspend fun translateLyrics(service: FloatingLyricsService, lines: List<LyricLine>, language: String, artist: String, title: String): List<LyricLine> {
            // The target is the device's language code, such as "de"; the source falls back to
            // auto when no language is known.
            val target = Locale.getDefault().language
            val source = language.ifEmpty { "auto" }
            try {
                val translated = ArrayList<LyricLine>()
                for (line in lines) {
                    // Blank lines are kept untranslated and cost no request.
                    if (line.words.isBlank()) {
                        translated.add(line)
                        continue
                    }
                    val url = baseUrl(service, "translateUrl", "https://translate.googleapis.com") +
                        "/translate_a/single?client=gtx&dt=t&sl=$source&tl=$target&q=" + encode(line.words)
                    val response = execute(f6.h_2(url, HeadersBuilder(0).build()), 2)
                    // Any d but 200 ends the loop and returns the input lines, dropping the
                    // translations made so far.
                    if (response.d != 200) {
                        launchOnMain(service, ErrorToastLambda(service, response, "translating $title - $artist", null))
                        return lines
                    }
                    // The reply's first element holds the segments; the first string of each is
                    // appended in order to make the line's translation.
                    val segments = JSONArray(response.body).getJSONArray(0)
                    val text = StringBuilder()
                    for (i in 0 until segments.length()) text.append(segments.getJSONArray(i).getString(0))
                    // copy keeps startTimeMs and words and sets only translation.
                    translated.add(line.copy(translation = text.toString().trim()))
                }
                // The success toast comes only once every line is done.
                launchOnMain(service, SuccessToastLambda(service, null))
                return translated
            } catch (e: Exception) {
                Log.e("FloatingLyricsService", "Translation failed for $title - $artist", e)
                launchOnMain(service, FacebookToastLambda(service, e, null, 11))
                return lines
            }
        }

        /** Fills the window with the lines. */
        @JvmStatic
        fun showLyrics(service: FloatingLyricsService, lines: List<LyricLine>) {
            // An empty list clears the panel and still hides the status text.
            service.lyricLines = lines
            service.currentLineIndex = -1
            service.adapter.clear()
            service.adapter.addAll(lines)
            service.adapter.notifyDataSetChanged()
            service.tvStatus.visibility = View.GONE
        }

        // These companion entries only forward: one loadLyrics goes to app.floating.loadLyrics,
        // the other overload translates, queryLyrics and requestLyrics both fetch from Spotify,
        // and searchLyrics fetches from LRCLIB.
        @JvmStatic
        suspend fun loadLyrics(service: FloatingLyricsService, title: String, artist: String) =
            app.floating.loadLyrics(service, title, artist)

        @JvmStatic
        suspend fun loadLyrics(service: FloatingLyricsService, lines: List<LyricLine>, language: String, artist: String, title: String) =
            translateLyrics(service, lines, language, artist, title)

        @JvmStatic
        suspend fun queryLyrics(service: FloatingLyricsService, token: String?, title: String, artist: String) =
            fetchSpotifyLyrics(service, token, title, artist)

        @JvmStatic
        suspend fun requestLyrics(service: FloatingLyricsService, token: String?, title: String, artist: String) =
            fetchSpotifyLyrics(service, token, title, artist)

        @JvmStatic
        suspend fun searchLyrics(service: FloatingLyricsService, title: String, artist: String) =
            fetchLrclibLyrics(service, title, artist)
    }
}
