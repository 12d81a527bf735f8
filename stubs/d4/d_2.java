package d4;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Stand-in for Gson under a short name; hands on to Gson. */
public final class d_2 {
    public final Gson gson = new Gson();

    public Object c(String json, TypeToken type) {
        return gson.fromJson(json, type);
    }

    public String j(Object value) {
        return gson.toJson(value);
    }
}
