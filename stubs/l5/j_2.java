package l5;

/** Stand-in for the Kotlin runtime's Ref.FloatRef under its short name: a mutable float box. */
public final class j_2 {
    public float a;
}
