/*
 * A continuation for the service's fetchLines suspend function. When it is resumed, invokeSuspend
 * stores the resume value in result, sets the high bit of label, and calls fetchLines again with
 * three null strings and itself as the continuation. L$0 to L$2 are public slots typed as a
 * service, a List and a y5.p_2.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLinesContinuation extends ContinuationImpl {
    public FloatingLyricsService L$0;
    public List L$1;
    public y5.p_2 L$2;
    public Object result;
    public int label;
    public final FloatingLyricsService service;

    public FetchLinesContinuation(FloatingLyricsService floatingLyricsService, Continuation<Object> completion) {
        super(completion);
        this.service = floatingLyricsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        boolean running = FloatingLyricsService.isRunning;
        return this.service.fetchLines((String) null, (String) null, (String) null, this);
    }
}
