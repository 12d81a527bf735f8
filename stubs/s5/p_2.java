package s5;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's Job.Key under a short name. */
public final class p_2 {
    public static final CoroutineContext.Key b = Job.Key;
}
