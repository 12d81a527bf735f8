/*
 * Saves a track's lyric lines under its title and artist through the service's cache saver.
 */
package app.floating

import com.obrelor.translator.FloatingLyricsService
import com.obrelor.translator.LyricLine

suspend fun storeCache(
    service: FloatingLyricsService,
    title: String,
    artist: String,
    lines: List<LyricLine>,
) {
    FloatingLyricsService.saveLyricsCache(service, title, artist, lines)
}
