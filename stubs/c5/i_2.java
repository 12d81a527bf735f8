package c5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin's CoroutineContext under a short name: wraps the real context. */
public class i_2 {
    public final CoroutineContext a;

    public i_2(CoroutineContext context) {
        this.a = context;
    }

    /** The element under the key, or null. */
    public final Object j(CoroutineContext.Key key) {
        return a.get(key);
    }

    /** This context joined with the other. */
    public final i_2 g(i_2 other) {
        return new i_2(a.plus(other.a));
    }
}
