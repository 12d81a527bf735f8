/*
 * An immutable value that pairs a lyric line with its index; two instances are equal only when the
 * index matches and the lines are equal by equals.
 */
package app.floating;

import com.obrelor.translator.LyricLine;

import java.util.Objects;

public final class IndexedLine {
    public final int index;
    public final LyricLine line;

    public IndexedLine(int index, LyricLine line) {
        this.index = index;
        this.line = line;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedLine)) {
            return false;
        }
        IndexedLine indexedLine = (IndexedLine) obj;
        if (this.index != indexedLine.index) {
            return false;
        }
        if (!Objects.equals(this.line, indexedLine.line)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This uses 31 times the index plus the line's hash, so index 2 with a line hash of 100
        // gives 162. Unlike equals, this throws NullPointerException when line is null.
        return this.line.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        int index = this.index;
        LyricLine lyricLine = this.line;
        return "IndexedLine(index=" + index + ", line=" + lyricLine + ")";
    }
}
