package s5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's launch under a short name; hands on to kotlinx-coroutines. */
public final class s_2 {
    /** Bit 1 of defaults marks the context as left out. */
    public static Job e(q_2 scope, c5.i_2 context, k5.p_2 block, int defaults) {
        return BuildersKt.launch(scope, context == null || (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context.a,
                CoroutineStart.DEFAULT, block);
    }
}
