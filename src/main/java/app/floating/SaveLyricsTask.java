/*
 * Runs one save of the lyrics editor as a coroutine body: f makes a fresh task bound to the given
 * completion through a and starts it by calling g. g sets label to 1, then calls
 * LyricsSaveJobKt.saveLyrics, and hands back the suspension marker when the save suspends. A later
 * resume of g goes straight to Unit, so one task never saves twice.
 */
package app.floating;

import com.obrelor.translator.EditLyricsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The save coroutine that the Save button launches: runs saveLyrics and, when it suspends, resumes
 * here once the write completes.
 */
public final class SaveLyricsTask extends e5.g_2 implements k5.p_2 {
    public final EditLyricsActivity activity;
    public int label;

    public SaveLyricsTask(EditLyricsActivity activity, c5.d_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final c5.d_2 a(c5.d_2 completion, Object obj) {
        return new SaveLyricsTask(this.activity, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SaveLyricsTask) a((c5.d_2) obj2, (s5.q_2) obj)).g(Unit.INSTANCE);
    }

    @Override
    public final Object g(Object result) {
        // A failed resume rethrows here, before label is looked at.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object outcome = LyricsSaveJobKt.saveLyrics(this.activity, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
