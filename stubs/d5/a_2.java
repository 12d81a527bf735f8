package d5;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in for kotlin-stdlib's COROUTINE_SUSPENDED marker under a short name: the real marker. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
