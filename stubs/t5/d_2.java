package t5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for the type of kotlinx's Dispatchers.Main under a short name. */
public final class d_2 extends c5.i_2 {
    public d_2(CoroutineContext dispatcher) {
        super(dispatcher);
    }
}
