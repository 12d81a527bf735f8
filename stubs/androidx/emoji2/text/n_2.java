package androidx.emoji2.text;

import java.util.List;

/** Stand-in for a Runnable under a short name; kind 1 makes the Firestore client write the mutations. */
public final class n_2 implements Runnable {
    public final Object client;
    public final Object mutations;
    public final Object source;
    public final int kind;

    public n_2(Object client, Object mutations, Object source, int kind) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((o3.l_2) client).write((List) mutations, (x1.h_2) source);
    }
}
