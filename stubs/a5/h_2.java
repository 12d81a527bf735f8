package a5;

import functions.UnaryFunction;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin-stdlib's array helpers under a short name; hands on to ArraysKt. */
public final class h_2 {
    /** Joins each byte's transform with no separator. */
    public static String U(byte[] bytes, UnaryFunction transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", (Function1) transform);
    }
}
