package r3;

/** Stand-in for Firestore's FieldPath under a short name: c is the empty path. */
public final class i_2 {
    public static final i_2 c = new i_2();
}
