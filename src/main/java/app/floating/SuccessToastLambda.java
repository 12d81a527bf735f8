/*
 * A coroutine block that shows a fixed success message as a toast on the service. a builds a fresh
 * instance bound to a new completion, f creates that copy and runs its g with Unit, and g rethrows
 * a failed resume value before it shows the toast.
 */
package app.floating;

import android.widget.Toast;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SuccessToastLambda extends e5.g_2 implements k5.p_2 {
    public final FloatingLyricsService service;

    public SuccessToastLambda(FloatingLyricsService floatingLyricsService, c5.d_2 completion) {
        super(completion);
        this.service = floatingLyricsService;
    }

    @Override
    public final c5.d_2 a(c5.d_2 completion, Object obj) {
        return new SuccessToastLambda(this.service, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SuccessToastLambda) a((c5.d_2) obj2, (s5.q_2) obj)).g(Unit.INSTANCE);
    }

    @Override
    public final Object g(Object result) {
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.service, "FB Success!", 0).show();
        return Unit.INSTANCE;
    }
}
