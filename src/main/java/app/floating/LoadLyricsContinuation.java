/*
 * A continuation for the static FloatingLyricsService.loadLyrics. On resume, invokeSuspend saves
 * the resume value in result, sets the high bit of label, and calls loadLyrics with the service,
 * two null strings and itself. The public L$0 to L$3 slots hold a service, an Object and two
 * strings.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLyricsContinuation extends ContinuationImpl {
    public FloatingLyricsService L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final FloatingLyricsService service;

    public LoadLyricsContinuation(FloatingLyricsService floatingLyricsService, Continuation<Object> completion) {
        super(completion);
        this.service = floatingLyricsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        return FloatingLyricsService.loadLyrics(this.service, (String) null, (String) null, this);
    }
}
