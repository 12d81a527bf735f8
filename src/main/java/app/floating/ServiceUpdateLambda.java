package app.floating;

import com.obrelor.translator.FloatingLyricsService;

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
        return ((ServiceUpdateLambda) a((c5.d_2) obj2, (s5.q_2) obj)).g(z4.f.c);
    }

    @Override
    public final Object g(Object result) {
        c4.u_2.N(result);
        if (this.label != 0) {
            return z4.f.c;
        }
        this.label = 1;
        FloatingLyricsService service = this.service;
        Object outcome;
        if (this.mode == 0) {
            service.trackName = OverlayState.trackName;
            service.artistName = OverlayState.artistName;
            outcome = LyricsLoadJobKt.loadLyrics(service, service.trackName, service.artistName, this);
        } else {
            outcome = LyricsSaveJobKt.applyOverlayColor(service, OverlayState.highlightColor, this);
        }
        return outcome == d5.a_2.COROUTINE_SUSPENDED ? outcome : z4.f.c;
    }
}
