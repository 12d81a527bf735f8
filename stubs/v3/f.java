package v3;

/**
 * Stand-in for two Firestore classes under one short name: parsed set data (b_2 value, c mask, d
 * transforms) and the async queue (b_2 its worker, o runs a task on it).
 */
public final class f {
    public final Object b_2;
    public final Object c;
    public final Object d;
    public final int kind;

    public f(Object value, Object mask, Object transforms, int kind) {
        this.b_2 = value;
        this.c = mask;
        this.d = transforms;
        this.kind = kind;
    }

    public void o(Runnable task) {
        ((d_2) b_2).execute(task);
    }
}
