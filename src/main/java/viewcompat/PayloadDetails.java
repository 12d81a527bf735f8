package viewcompat;

import android.content.ClipData;

/** The clip of a ContentPayload, where it came from, and its flags (1: as plain text). */
public final class PayloadDetails {
    public final ClipData clip;
    public final int source;
    public final int flags;

    public PayloadDetails(ClipData clip, int source, int flags) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
    }

    public ClipData getClip() {
        return clip;
    }

    public int getSource() {
        return source;
    }

    public int getFlags() {
        return flags;
    }
}
