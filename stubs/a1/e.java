package a1;

/** Stand-in for Firestore's ParseContext under a short name. */
public final class e {
    public final a0.d_2 accumulator;

    public e(a0.d_2 accumulator, r3.i_2 path, boolean arrayElement) {
        this.accumulator = accumulator;
    }
}
