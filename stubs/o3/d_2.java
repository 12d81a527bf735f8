package o3;

/** Stand-in for Firestore's DatabaseInfo under a short name. */
public final class d_2 {
    public final r3.f databaseId;
    public final String persistenceKey;

    public d_2(r3.f databaseId, String persistenceKey) {
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }
}
