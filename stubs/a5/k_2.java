package a5;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin-stdlib's collection helpers under a short name; hands on to CollectionsKt. */
public final class k_2 {
    /** The iterable's size when it is a collection, else 10. */
    public static int l0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
