package u5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx's ContextScope under a short name: a scope over the given context. */
public final class d_2 implements s5.q_2 {
    public final c5.i_2 context;

    public d_2(c5.i_2 context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context.a;
    }
}
