package f6;

import okhttp3.Request;

/** Stand-in for OkHttp's Request under a short name: a GET of the url with the headers; hands on to OkHttp 4. */
public final class h_2 {
    public final Request request;

    public h_2(String url, y5.j_2 headers) {
        this.request = new Request.Builder().url(url).headers(headers.headers).build();
    }
}
