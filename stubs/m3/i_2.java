package m3;

/** Stand-in for Firestore's settings under a short name. */
public final class i_2 {
}
