package d3;

/** Stand-in for FirebaseApp under a short name: the default app and its components. */
public final class f {
    public static final f instance = new f();
    public final Components d = new Components();

    public static f b() {
        return instance;
    }

    /** Checks the app is not deleted; the stand-in app never is. */
    public void a() {
    }

    public static final class Components {
        public final m3.j_2 firestore = new m3.j_2();

        public Object a(Class type) {
            return type == m3.j_2.class ? firestore : null;
        }
    }
}
