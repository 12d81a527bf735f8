/*
 * Brings the service's window up to date from OverlayState as a coroutine body. f makes a fresh
 * instance for the completion through a and runs g. g does its work only while label is 0 and sets
 * label to 1 first, so a resume after suspending returns Unit without repeating the load or the
 * colour change.
 */
package app.floating;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Mode 0 loads the lyrics of OverlayState's track into the window; any other mode applies
 * OverlayState.highlightColor to it.
 */
public final class ServiceUpdateLambda extends e5.g_2 implements k5.p_2 {
    public final FloatingLyricsService service;
    public final int mode;
    public int label;

    public ServiceUpdateLambda(FloatingLyricsService service, int mode, c5.d_2 completion) {
        super(completion);
        this.service = service;
        this.mode = mode;
    }

    @Override
    public final c5.d_2 a(c5.d_2 completion, Object obj) {
        return new ServiceUpdateLambda(this.service, this.mode, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ServiceUpdateLambda) a((c5.d_2) obj2, (s5.q_2) obj)).g(Unit.INSTANCE);
    }

    @Override
    public final Object g(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        FloatingLyricsService service = this.service;
        Object outcome;
        if (this.mode == 0) {
            // The service keeps its own copy of the track, and the load is given that copy instead
            // of OverlayState's fields.
            service.trackName = OverlayState.trackName;
            service.artistName = OverlayState.artistName;
            outcome = LyricsLoadJobKt.loadLyrics(service, service.trackName, service.artistName, this);
        } else {
            outcome = LyricsSaveJobKt.applyOverlayColor(service, OverlayState.highlightColor, this);
        }
        // A suspension marker is passed up so the caller waits; any other result is replaced by
        // Unit.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }
}
