/*
 * A coroutine block that shows an error toast on the service, built from the captured error's d
 * field and a message. a copies the captured values into a fresh instance bound to a new
 * completion. f creates that instance and runs its g with Unit. g rethrows a failed resume value
 * before it displays the toast.
 */
package app.floating;

import android.widget.Toast;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorToastLambda extends e5.g_2 implements k5.p_2 {
    public final FloatingLyricsService service;
    public final y5.s_2 $error;
    public final String $msg;

    public ErrorToastLambda(FloatingLyricsService floatingLyricsService, y5.s_2 error, String msg, c5.d_2 completion) {
        super(completion);
        this.service = floatingLyricsService;
        this.$error = error;
        this.$msg = msg;
    }

    @Override
    public final c5.d_2 a(c5.d_2 completion, Object obj) {
        return new ErrorToastLambda(this.service, this.$error, this.$msg, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ErrorToastLambda) a((c5.d_2) obj2, (s5.q_2) obj)).g(Unit.INSTANCE);
    }

    @Override
    public final Object g(Object result) {
        ResultKt.throwOnFailure(result);
        // For an error field d of 400 and a message of timeout, the toast text is FB Error: 400
        // timeout; a null message prints as null.
        Toast.makeText(this.service, "FB Error: " + this.$error.d + " " + this.$msg, 1).show();
        return Unit.INSTANCE;
    }
}
