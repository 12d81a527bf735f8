package u3;

/** Stand-in for Firestore's metadata provider under a short name. */
public final class p_2 {
}
