package s3;

import java.util.Set;

/** Stand-in for Firestore's FieldMask under a short name. */
public final class f {
    public final Set paths;

    public f(Set paths) {
        this.paths = paths;
    }
}
