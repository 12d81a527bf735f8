package o3;

/** Stand-in for Firestore's Query under a short name: c is its path. */
public final class o_2 {
    public final r3.l_2 c;

    public o_2(r3.l_2 path) {
        this.c = path;
    }

    public static o_2 a(r3.l_2 path) {
        return new o_2(path);
    }
}
