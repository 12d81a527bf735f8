package s3;

/** Stand-in for Firestore's Mutation under a short name: the document key and its value. */
public abstract class h_2 {
    public final r3.h_2 key;
    public final r3.k_2 value;

    protected h_2(r3.h_2 key, r3.k_2 value) {
        this.key = key;
        this.value = value;
    }
}
