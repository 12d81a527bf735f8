package com.obrelor.translator

/** One lyric line; startTimeMs is -1 for a line without a timestamp. */
data class LyricLine(val startTimeMs: Long, val words: String, val translation: String?)
