package m3;

/** Stand-in for Firestore's SetOptions under a short name: b overwrites, a is merge. */
public final class n_2 {
    public static final n_2 b = new n_2(false);
    public final boolean a;

    public n_2(boolean merge) {
        this.a = merge;
    }
}
