package runtime;

/** Stand-in for the Kotlin runtime's Ref.FloatRef under another name: a mutable float box. */
public final class FloatBox {
    public float value;
}
