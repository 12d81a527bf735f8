package l5;

/** Stand-in for the Kotlin runtime's Ref.BooleanRef under its short name: a mutable boolean box. */
public final class i_2 {
    public boolean a;
}
