package com.google.firebase.firestore;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firestore's client entry point (the server can't be had). Each written document
 * lands in documents, path to fields in the order given; a test's own call to failWrites makes
 * the next writes fail with that exception.
 */
public final class FirebaseFirestore {
    public static final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    public static volatile Exception failure;

    public final Context a;
    public final r3.f b;
    public final String c;
    public final n3.b d;
    public final n3.a_2 e;
    public final v3.f f;
    public final j1.f g = new j1.f();
    public final m3.i_2 h = new m3.i_2();
    public o3.l_2 i;
    public final u3.p_2 j;

    FirebaseFirestore(Context context, r3.f databaseId, String persistenceKey, n3.b auth, n3.a_2 appCheck, u3.p_2 metadata) {
        this.a = context;
        this.b = databaseId;
        this.c = persistenceKey;
        this.d = auth;
        this.e = appCheck;
        this.f = new v3.f(new v3.d_2(), null, null, 0);
        this.j = metadata;
    }

    public static FirebaseFirestore a(Context context, d3.f app, n3.b auth, n3.a_2 appCheck, u3.p_2 metadata) {
        return new FirebaseFirestore(context, new r3.f(), "[DEFAULT]", auth, appCheck, metadata);
    }

    public static void failWrites(Exception exception) {
        failure = exception;
    }
}
