/*
 * A value holder for a list of lyric lines together with a language string; equality and hashing
 * use both fields.
 */
package app.floating;

import com.obrelor.translator.LyricLine;

import java.util.ArrayList;

public final class SpotifyLyricsResult {
    public final ArrayList<LyricLine> lines;
    public final String language;

    public SpotifyLyricsResult(ArrayList<LyricLine> lines, String language) {
        this.lines = lines;
        this.language = language;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotifyLyricsResult)) {
            return false;
        }
        SpotifyLyricsResult spotifyLyricsResult = (SpotifyLyricsResult) obj;
        // Both fields must be non-null, since equals and hashCode call methods on them directly
        // and a null lines or language throws NullPointerException.
        if (this.lines.equals(spotifyLyricsResult.lines) && this.language.equals(spotifyLyricsResult.language)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This uses 31 times the lines hash plus the language hash, so a lines hash of 3 and a
        // language hash of 5 give 98.
        return this.language.hashCode() + (this.lines.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SpotifyLyricsResult(lines=" + this.lines + ", language=" + this.language + ")";
    }
}
