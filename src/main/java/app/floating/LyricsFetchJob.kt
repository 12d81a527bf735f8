/*
 * Thin wrappers that send each lyric lookup to a FloatingLyricsService method: LRCLIB, the local
 * cache, or Spotify.
 */
package app.floating

import com.obrelor.translator.FloatingLyricsService

suspend fun fetchLyricsPrimary(service: FloatingLyricsService, title: String, artist: String) =
    FloatingLyricsService.fetchLrclibLyrics(service, title, artist)

/**
 * The loader calls this first, before any network fetch.
 */
suspend fun fetchLyricsSecondary(service: FloatingLyricsService, title: String, artist: String) =
    FloatingLyricsService.loadCachedLyrics(service, title, artist)

/**
 * Uses the token held in OverlayState.
 */
suspend fun fetchLyricsWithSource(service: FloatingLyricsService, title: String, artist: String) =
    FloatingLyricsService.fetchSpotifyLyrics(service, OverlayState.spotifyToken, title, artist)
