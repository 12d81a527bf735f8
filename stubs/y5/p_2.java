package y5;

import java.io.IOException;
import java.io.UncheckedIOException;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Stand-in for OkHttp's client under a short name; hands on to OkHttp 4. a gives a call, c executes it. */
public final class p_2 {
    public final OkHttpClient client = new OkHttpClient();

    public Call a(f6.h_2 request) {
        return new Call(client.newCall(request.request));
    }

    public static final class Call {
        public final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        public s_2 c() {
            try (Response response = call.execute()) {
                return new s_2(response.code(), response.body().string());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
