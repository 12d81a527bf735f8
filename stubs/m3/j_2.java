package m3;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firestore's per-database component under a short name: instances by database. */
public final class j_2 {
    public final Map a = new HashMap();
    public final d3.f b = d3.f.instance;
    public Context c;
    public final n3.b d = new n3.b();
    public final n3.a_2 e = new n3.a_2();
    public final u3.p_2 f = new u3.p_2();
}
