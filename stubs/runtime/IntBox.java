package runtime;

/** Stand-in for the Kotlin runtime's Ref.IntRef under another name: a mutable int box. */
public final class IntBox {
    public int value;
}
