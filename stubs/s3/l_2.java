package s3;

import java.util.List;

/** Stand-in for Firestore's PatchMutation under a short name. */
public final class l_2 extends h_2 {
    public l_2(r3.h_2 key, r3.k_2 value, f mask, m_2 precondition, List transforms) {
        super(key, value);
    }
}
