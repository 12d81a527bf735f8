package x1;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task listeners under a short name: either continues into a next
 * task through a function, or calls an on-complete listener back, on the given executor.
 */
public final class k_2 {
    public final Executor executor;
    public final d3.h_2 function;
    public final m_2 next;
    public final d_2 callback;

    public k_2(Executor executor, d3.h_2 function, m_2 next, int kind) {
        this.executor = executor;
        this.function = function;
        this.next = next;
        this.callback = null;
    }

    public k_2(Executor executor, d_2 callback) {
        this.executor = executor;
        this.function = null;
        this.next = null;
        this.callback = callback;
    }

    void a(m_2 task) {
        executor.execute(() -> {
            if (callback != null) {
                callback.a(task);
                return;
            }
            try {
                next.complete(function.a(task), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
    }
}
