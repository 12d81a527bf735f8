package r3;

/** Stand-in for Firestore's DatabaseId under a short name. */
public final class f {
}
