/*
 * Holds the suspended state of FloatingLyricsService.refreshLyrics between suspension points. The
 * lines, block and iterator fields keep that method's locals, result holds the value it is resumed
 * with, and label records where it stopped.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

public final class FloatingLyricsContinuation extends ContinuationImpl {
    public List lines;
    public Job block;
    public Iterator iterator;
    public Object result;
    public int label;

    public final FloatingLyricsService service;

    public FloatingLyricsContinuation(FloatingLyricsService service, Continuation<Object> completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this frame as a resumed call
        this.label |= Integer.MIN_VALUE;
        boolean running = FloatingLyricsService.isRunning;
        // Re-enters refreshLyrics with this frame, which then takes its state from these fields
        // instead of from the null argument.
        return this.service.refreshLyrics(null, this);
    }
}
