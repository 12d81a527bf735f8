/*
 * A coroutine block that shows a toast on the service: the word Fetch, the title, and then the
 * track title and language in parentheses separated by a dash. a copies the captured strings into
 * an instance for a new completion, f runs that copy's g with Unit, and g first rethrows a failed
 * resume value.
 */
package app.floating;

import android.widget.Toast;

import com.obrelor.translator.FloatingLyricsService;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FetchToastLambda extends e5.g_2 implements k5.p_2 {
    public final FloatingLyricsService service;
    public final String $title;
    public final String trackTitle;
    public final String $lang;

    public FetchToastLambda(FloatingLyricsService floatingLyricsService, String title, String trackTitle, String lang, c5.d_2 completion) {
        super(completion);
        this.service = floatingLyricsService;
        this.$title = title;
        this.trackTitle = trackTitle;
        this.$lang = lang;
    }

    @Override
    public final c5.d_2 a(c5.d_2 completion, Object obj) {
        return new FetchToastLambda(this.service, this.$title, this.trackTitle, this.$lang, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((FetchToastLambda) a((c5.d_2) obj2, (s5.q_2) obj)).g(Unit.INSTANCE);
    }

    @Override
    public final Object g(Object result) {
        ResultKt.throwOnFailure(result);
        // A title of Hello, a track title of Song and a language of en give Fetch: Hello (Song -
        // en); any null string appears as null.
        Toast.makeText(this.service, "Fetch: " + this.$title + " (" + this.trackTitle + " - " + this.$lang + ")", 1).show();
        return Unit.INSTANCE;
    }
}
