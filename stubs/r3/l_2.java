package r3;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's ResourcePath under a short name. */
public final class l_2 extends e {
    public l_2(List segments) {
        super(segments);
    }

    /** Splits the path on "/", skipping empty segments. */
    public static l_2 j(String path) {
        ArrayList segments = new ArrayList();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new l_2(segments);
    }

    @Override
    public e d(List segments) {
        return new l_2(segments);
    }
}
