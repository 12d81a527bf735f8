/*
 * A continuation for the static FloatingLyricsService.requestLyrics. When it is resumed,
 * invokeSuspend stores the resume value in result, sets the sign bit of label, and calls
 * requestLyrics with the service, three null strings and itself. The public slots L$0 to L$4 are
 * typed as two Objects, two strings and a y5.p_2.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestLyricsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public y5.p_2 L$4;
    public Object result;
    public int label;
    public final FloatingLyricsService service;

    public RequestLyricsContinuation(FloatingLyricsService floatingLyricsService, Continuation<Object> completion) {
        super(completion);
        this.service = floatingLyricsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        return FloatingLyricsService.requestLyrics(this.service, (String) null, (String) null, (String) null, this);
    }
}
