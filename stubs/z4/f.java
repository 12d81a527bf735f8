package z4;

/** Stand-in for kotlin.Unit under its short name: the one value a finished coroutine step returns. */
public final class f {
    public static final f c = new f();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
