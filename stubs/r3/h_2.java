package r3;

/** Stand-in for Firestore's DocumentKey under a short name: a is its path. */
public final class h_2 {
    public final l_2 a;

    public h_2(l_2 path) {
        this.a = path;
    }
}
