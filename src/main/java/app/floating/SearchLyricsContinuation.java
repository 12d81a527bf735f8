/*
 * A continuation for the static FloatingLyricsService.searchLyrics. When it is resumed,
 * invokeSuspend stores the resume value in result, sets the sign bit of label, and calls
 * searchLyrics with the service, two null strings and itself. The public slots L$0 to L$3 are
 * typed as an Object, a Serializable and two strings.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchLyricsContinuation extends ContinuationImpl {
    public Object L$0;
    public Serializable L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final FloatingLyricsService service;

    public SearchLyricsContinuation(FloatingLyricsService floatingLyricsService, Continuation<Object> completion) {
        super(completion);
        this.service = floatingLyricsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        return FloatingLyricsService.searchLyrics(this.service, (String) null, (String) null, this);
    }
}
