package androidx.activity;

/** Stand-in for a string-building helper under a short name. */
public final class h_2 {
    /** Appends both parts and returns the whole text. */
    public static String m(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
