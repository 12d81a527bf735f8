/*
 * Holds the suspended state of FloatingLyricsService.syncLyrics between suspension points. The
 * lines field keeps a local of that method, result holds the value it is resumed with, and label
 * records where it stopped.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FloatingLyricsSyncContinuation extends ContinuationImpl {
    public List lines;
    public Object result;
    public int label;

    public final FloatingLyricsService service;

    public FloatingLyricsSyncContinuation(FloatingLyricsService service, Continuation<Object> completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this frame as a resumed call
        this.label |= Integer.MIN_VALUE;
        boolean running = FloatingLyricsService.isRunning;
        // Re-enters syncLyrics with this frame, which then takes its state from these fields
        // instead of from the null arguments.
        return this.service.syncLyrics(null, null, this);
    }
}
