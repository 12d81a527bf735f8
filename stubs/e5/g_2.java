package e5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin's SuspendLambda under a short name: a is create, g is invokeSuspend. kotlinx
 * creates the coroutine through create, which reaches a.
 */
public abstract class g_2 extends SuspendLambda implements c5.d_2 {
    public g_2(c5.d_2 completion) {
        super(2, completion);
    }

    public abstract c5.d_2 a(c5.d_2 completion, Object value);

    public abstract Object g(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return g(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        c5.d_2 wrapped = completion instanceof c5.d_2 ? (c5.d_2) completion : new c5.d_2() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
        return a(wrapped, value);
    }

    /** Starts a fresh copy in place, as kotlinx does for an undispatched start. */
    public Object invoke(Object receiver, Object completion) {
        return ((g_2) create(receiver, (Continuation) completion)).g(kotlin.Unit.INSTANCE);
    }
}
