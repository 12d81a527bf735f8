package m0;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/** Stand-in for a task listener under a short name; kind 19 resumes a cancellable continuation with the task's outcome. */
public final class c_2 implements x1.d_2 {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(x1.m_2 task) {
        Exception exception = task.a();
        ((CancellableContinuationImpl) target).resumeWith(exception != null ? ResultKt.createFailure(exception) : task.b());
    }
}
