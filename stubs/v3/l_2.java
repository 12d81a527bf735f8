package v3;

/** Stand-in for Firestore's executors under a short name: a runs on the calling thread. */
public final class l_2 {
    public static final x0.d_2 a = new x0.d_2();
}
