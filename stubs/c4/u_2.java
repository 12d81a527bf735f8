package c4;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stand-in for kotlin-stdlib's Result and coroutine intrinsics under a short name. */
public final class u_2 {
    /** Throws when the value is a failed Result. */
    public static void N(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Continuation z(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
