package s3;

/** Stand-in for Firestore's Precondition under a short name: c is none. */
public final class m_2 {
    public static final m_2 c = new m_2();
}
