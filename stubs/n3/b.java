package n3;

/** Stand-in for Firestore's auth credentials provider under a short name. */
public final class b {
}
