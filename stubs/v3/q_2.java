package v3;

/** Stand-in for Firestore's void error transformer under a short name: rethrows a failure, else gives null. */
public final class q_2 implements d3.h_2 {
    public static final q_2 a = new q_2();

    @Override
    public Object a(x1.m_2 task) throws Exception {
        Exception exception = task.a();
        if (exception != null) {
            throw exception;
        }
        return null;
    }
}
