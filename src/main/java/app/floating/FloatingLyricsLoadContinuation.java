/*
 * Holds the suspended state of the static FloatingLyricsService.loadLyrics between suspension
 * points. The floatingService and lines fields keep that method's locals, result holds the value
 * it is resumed with, and label records where it stopped.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FloatingLyricsLoadContinuation extends ContinuationImpl {
    public FloatingLyricsService floatingService;
    public List lines;
    public Object result;
    public int label;

    public final FloatingLyricsService service;

    public FloatingLyricsLoadContinuation(FloatingLyricsService service, Continuation<Object> completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this frame as a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passes the service explicitly because loadLyrics is static; the nulls stand in for
        // arguments that the resumed call reads back from this frame.
        return FloatingLyricsService.loadLyrics(this.service, null, null, null, null, this);
    }
}
