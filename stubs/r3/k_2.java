package r3;

import java.util.Map;

/** Stand-in for Firestore's ObjectValue under a short name: a is its fields, in order. */
public final class k_2 {
    public final Map a;

    public k_2(Map fields) {
        this.a = fields;
    }
}
