package o3;

import android.content.Context;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;

/** Stand-in for Firestore's client under a short name: d is its queue; writes land in FirebaseFirestore.documents. */
public final class l_2 {
    public final v3.f d;

    public l_2(Context context, d_2 databaseInfo, m3.i_2 settings, n3.b auth, n3.a_2 appCheck, v3.f asyncQueue, u3.p_2 metadata) {
        this.d = asyncQueue;
    }

    /** Runs on the queue: stores each mutation's document, then completes the source. */
    public void write(List mutations, x1.h_2 source) {
        Exception failure = FirebaseFirestore.failure;
        if (failure != null) {
            source.c(failure);
            return;
        }
        synchronized (FirebaseFirestore.documents) {
            for (Object item : mutations) {
                s3.h_2 mutation = (s3.h_2) item;
                FirebaseFirestore.documents.put(mutation.key.a.b(), mutation.value.a);
            }
        }
        source.b(null);
    }
}
