package a0;

import java.util.ArrayList;
import java.util.HashSet;

/** Stand-in for Firestore's ParseAccumulator under a short name: c_3 field mask paths, d transforms. */
public final class d_2 {
    public final int source;
    public final Object c_3 = new HashSet();
    public final Object d = new ArrayList();

    public d_2(int source) {
        this.source = source;
    }
}
