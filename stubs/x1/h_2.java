package x1;

/** Stand-in for Play services' TaskCompletionSource under a short name: a is its task. */
public final class h_2 {
    public final m_2 a = new m_2();

    public void b(Object result) {
        a.complete(result, null);
    }

    public void c(Exception exception) {
        a.complete(null, exception);
    }
}
