package l5;

/** Stand-in for the Kotlin runtime's Ref.IntRef under its short name: a mutable int box. */
public final class k_2 {
    public int a;
}
