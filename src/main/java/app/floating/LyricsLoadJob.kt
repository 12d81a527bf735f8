/*
 * Loads a track's lyrics into the overlay. It first clears the old lines and bubble text. Then it
 * tries the cache, then Spotify, then LRCLIB, and it stops with a status message if no source
 * returns lines. A cache hit is shown as it is. Fresh lines are passed to the translation merge,
 * cached and then shown. Each lookup runs on Dispatchers.IO, and the view updates happen back on
 * the caller's context.
 */
package app.floating

import android.util.Log
import android.view.View
import com.obrelor.translator.FloatingLyricsService
import com.obrelor.translator.LyricLine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLyrics(service: FloatingLyricsService, title: String, artist: String) {
    service.adapter.clear()
    service.adapter.notifyDataSetChanged()
    service.lyricLines = emptyList()
    // -1 marks that no lyric line is current yet.
    service.currentLineIndex = -1
    service.tvBubbleLyric.text = "♪"
    service.tvBubbleTranslation.text = ""
    service.tvBubbleTranslation.visibility = View.GONE
    service.tvStatus.visibility = View.VISIBLE
    service.tvStatus.text = "Checking cache..."

    val cached = withContext(Dispatchers.IO) { fetchLyricsSecondary(service, title, artist) }
    if (!cached.isNullOrEmpty()) {
        Log.d("FloatingLyricsService", "Cache hit for $title")
        FloatingLyricsService.showLyrics(service, cached)
        return
    }

    service.tvStatus.text = "Fetching Spotify lyrics..."
    val lyricsRef = Ref.ObjectRef<List<LyricLine>>()
    val languageRef = Ref.ObjectRef<String>()
    // The language stays empty unless Spotify answers, so an LRCLIB result goes to the merge
    // without a language.
    languageRef.element = ""

    val spotifyResult = withContext(Dispatchers.IO) { fetchLyricsWithSource(service, title, artist) }
    // A null Spotify result leaves lyricsRef.element unset (null), which the isNullOrEmpty checks
    // below treat the same as an empty list.
    if (spotifyResult != null) {
        lyricsRef.element = spotifyResult.lines
        languageRef.element = spotifyResult.language
        Log.d(
            "FloatingLyricsService",
            "Spotify lyrics fetched for $title (lang=${languageRef.element}, lines=${lyricsRef.element.size})"
        )
    }

    // The fallback also runs when Spotify returns a result with zero lines.
    if (lyricsRef.element.isNullOrEmpty()) {
        service.tvStatus.text = "Fetching lyrics (LRCLIB)..."
        lyricsRef.element = withContext(Dispatchers.IO) { fetchLyricsPrimary(service, title, artist) }
    }

    if (lyricsRef.element.isNullOrEmpty()) {
        service.tvStatus.text = "No lyrics found."
        return
    }

    val merged = withContext(Dispatchers.IO) {
        mergeSpotifyLyrics(service, lyricsRef, languageRef, artist, title)
    }
    // Only merged results are written to the cache, so a later cache hit skips the translation
    // step.
    withContext(Dispatchers.IO) { storeCache(service, title, artist, merged) }
    FloatingLyricsService.showLyrics(service, merged)
}
