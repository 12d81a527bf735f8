package j1;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firestore's UserDataReader under a short name: c parses a map into an object value. */
public final class f {
    public r3.k_2 c(Map data, a1.e context) {
        return new r3.k_2(new LinkedHashMap(data));
    }
}
