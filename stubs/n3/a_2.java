package n3;

/** Stand-in for Firestore's App Check token provider under a short name. */
public final class a_2 {
}
