package a5;

import java.util.Map;
import kotlin.collections.MapsKt;
import z4.b;

/** Stand-in for kotlin-stdlib's map helpers under a short name; hands on to MapsKt. */
public final class u_2 {
    public static int V(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void X(Map map, b[] pairs) {
        for (b pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
