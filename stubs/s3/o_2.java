package s3;

import java.util.List;

/** Stand-in for Firestore's SetMutation under a short name. */
public final class o_2 extends h_2 {
    public o_2(r3.h_2 key, r3.k_2 value, m_2 precondition, List transforms) {
        super(key, value);
    }
}
