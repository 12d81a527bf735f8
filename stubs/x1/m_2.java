package x1;

import java.util.ArrayList;

/**
 * Stand-in for Play services' Task under a short name: b_2 queues listeners, i runs them once the
 * task is complete, c tells if it is, a is its exception, d cancelled, b its result.
 */
public final class m_2 {
    public final Listeners b_2 = new Listeners();
    public boolean d;
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean c() {
        return complete;
    }

    public synchronized Exception a() {
        return exception;
    }

    public synchronized Object b() {
        return result;
    }

    void complete(Object result, Exception exception) {
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            this.complete = true;
        }
        i();
    }

    public void i() {
        if (c()) {
            for (k_2 listener : b_2.drain()) {
                listener.a(this);
            }
        }
    }

    public static final class Listeners {
        private final ArrayList<k_2> queue = new ArrayList<>();

        public synchronized void k(k_2 listener) {
            queue.add(listener);
        }

        synchronized ArrayList<k_2> drain() {
            ArrayList<k_2> listeners = new ArrayList<>(queue);
            queue.clear();
            return listeners;
        }
    }
}
