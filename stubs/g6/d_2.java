package g6;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin-stdlib and kotlinx helpers under a short name. */
public final class d_2 {
    /** The two coroutine contexts joined. */
    public static c5.i_2 U(c5.i_2 first, c5.i_2 second) {
        return first.g(second);
    }

    public static List M(Object element) {
        return CollectionsKt.listOf(element);
    }
}
