package y5;

/** Stand-in for OkHttp's Response under a short name: the status code d and the body read whole. */
public final class s_2 {
    public final int d;
    public final String body;

    public s_2(int code, String body) {
        this.d = code;
        this.body = body;
    }
}
