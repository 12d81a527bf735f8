package z4;

/** Stand-in for kotlin.Pair under its short name. */
public final class b {
    public final Object first;
    public final Object second;

    public b(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
