/*
 * A continuation for the static FloatingLyricsService.queryLyrics. On resume, invokeSuspend keeps
 * the resume value in result, sets the sign bit of label, and calls queryLyrics again with the
 * service, three null strings and itself. L$0 is a public String slot.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryLyricsContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final FloatingLyricsService service;

    public QueryLyricsContinuation(FloatingLyricsService floatingLyricsService, Continuation<Object> completion) {
        super(completion);
        this.service = floatingLyricsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        return FloatingLyricsService.queryLyrics(this.service, (String) null, (String) null, (String) null, this);
    }
}
