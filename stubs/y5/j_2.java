package y5;

import okhttp3.Headers;

/** Stand-in for OkHttp's Headers under a short name; hands on to OkHttp 4. */
public final class j_2 {
    public final Headers headers;

    /** Names and values alternate. */
    public j_2(String[] namesAndValues) {
        this.headers = Headers.of(namesAndValues);
    }
}
