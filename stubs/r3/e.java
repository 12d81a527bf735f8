package r3;

import java.util.List;

/** Stand-in for Firestore's BasePath under a short name: a is its segments. */
public abstract class e {
    public final List a;

    protected e(List segments) {
        this.a = segments;
    }

    public final String b() {
        return String.join("/", a);
    }

    public abstract e d(List segments);
}
