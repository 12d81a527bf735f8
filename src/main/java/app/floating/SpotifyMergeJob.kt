/*
 * Passes the lyric lines and language held in the loader's refs to the service's translation step.
 */
package app.floating

import com.obrelor.translator.FloatingLyricsService
import com.obrelor.translator.LyricLine
import kotlin.jvm.internal.Ref

/**
 * Both refs are read at call time, so the values set by the loader just before are the ones used.
 */
suspend fun mergeSpotifyLyrics(
    service: FloatingLyricsService,
    lyricsRef: Ref.ObjectRef<List<LyricLine>>,
    languageRef: Ref.ObjectRef<String>,
    artist: String,
    title: String,
) = FloatingLyricsService.translateLyrics(service, lyricsRef.element, languageRef.element, artist, title)
