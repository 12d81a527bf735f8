/*
 * A single coroutine block class whose behavior is chosen by an integer variant. Variants 0
 * through 10 call a on the captured y5.p_2 subject with the f6.h_2 argument and return what c
 * yields on that result. Any other variant shows a toast with the captured exception's message on
 * the service. a rebuilds an instance with the same subject and argument for a new completion, f
 * builds that instance and runs its g with Unit, and g does the variant's work. Subject and
 * argument are stored as Object, so their real types depend entirely on the variant.
 */
package app.floating;

import android.widget.Toast;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FacebookToastLambda extends e5.g_2 implements k5.p_2 {
    // Variants 0 to 10 execute an HTTP call; any other variant shows an exception toast.
    public final int variant;
    /**
     * For variants 0 to 10 this must be a y5.p_2, and otherwise a FloatingLyricsService; the casts
     * in a and g throw ClassCastException on a mismatch.
     */
    public final Object subject;
    /**
     * Paired with subject: an f6.h_2 for variants 0 to 10, and otherwise an Exception whose
     * message becomes the toast text.
     */
    public final Object argument;

    /**
     * The variant is the last parameter, after the completion, unlike the order of the fields.
     */
    public FacebookToastLambda(Object subject, Object argument, c5.d_2 completion, int variant) {
        super(completion);
        this.variant = variant;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final c5.d_2 a(c5.d_2 completion, Object value) {
        // The value parameter is ignored; only the completion changes, while the variant, subject
        // and argument carry over. Any variant outside 0 to 10 becomes 11 in the copy, so a
        // variant of 42 yields a copy with variant 11.
        switch (variant) {
            case 0:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 0);
            case 1:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 1);
            case 2:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 2);
            case 3:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 3);
            case 4:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 4);
            case 5:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 5);
            case 6:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 6);
            case 7:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 7);
            case 8:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 8);
            case 9:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 9);
            case 10:
                return new FacebookToastLambda((y5.p_2) this.subject, (f6.h_2) this.argument, completion, 10);
            default:
                // These casts throw ClassCastException if the subject is not the service or the
                // argument is not an Exception.
                return new FacebookToastLambda((FloatingLyricsService) this.subject, (Exception) this.argument, completion, 11);
        }
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int variant = this.variant;
        // The scope is only cast here and then handed to a, which does not use it.
        s5.q_2 scope = (s5.q_2) obj;
        c5.d_2 completion = (c5.d_2) obj2;
        switch (variant) {
            case 0:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 1:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 2:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 3:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 4:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 5:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 6:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 7:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 8:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 9:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            case 10:
                return ((FacebookToastLambda) a(completion, scope)).g(Unit.INSTANCE);
            // In this branch g returns Unit anyway, so returning the local unit gives the same
            // result as the other branches.
            default: {
                FacebookToastLambda facebookToastLambda = (FacebookToastLambda) a(completion, scope);
                Unit unit = Unit.INSTANCE;
                facebookToastLambda.g(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object g(Object obj) {
        int variant = this.variant;
        Object argument = this.argument;
        Object subject = this.subject;
        switch (variant) {
            case 0:
                // Every branch first passes the resume value through ResultKt.throwOnFailure.
                ResultKt.throwOnFailure(obj);
                // Whatever c returns becomes this block's result.
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 1:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 2:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 3:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 4:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 5:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 6:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 7:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 8:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 9:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            case 10:
                ResultKt.throwOnFailure(obj);
                return ((y5.p_2) subject).a((f6.h_2) argument).c();
            default:
                ResultKt.throwOnFailure(obj);
                // If the exception has a null message, string concatenation writes null into the
                // toast, for example FB Exc: null.
                Exception exc = (Exception) argument;
                FloatingLyricsService floatingLyricsService = (FloatingLyricsService) subject;
                Toast.makeText(floatingLyricsService, "FB Exc: " + exc.getMessage(), 1).show();
                return Unit.INSTANCE;
        }
    }
}
