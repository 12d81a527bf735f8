package s5;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Stand-in for kotlinx's CancellableContinuationImpl under a short name; hands on to it. kotlinx
 * joins it to its parent job itself, so n leaves no handle to dispose.
 */
public final class e {
    public static final AtomicReferenceFieldUpdater g = AtomicReferenceFieldUpdater.newUpdater(e.class, Object.class, "state");
    public static final AtomicReferenceFieldUpdater h = AtomicReferenceFieldUpdater.newUpdater(e.class, Object.class, "parentHandle");
    public volatile Object state;
    public volatile Object parentHandle;
    public final CancellableContinuationImpl<Object> delegate;

    public e(Continuation continuation) {
        this.delegate = new CancellableContinuationImpl<>(continuation, 1);
    }

    public z_2 n() {
        delegate.initCancellability();
        return null;
    }

    /** The result, or COROUTINE_SUSPENDED until it is resumed. */
    public Object m() {
        return delegate.getResult();
    }

    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
