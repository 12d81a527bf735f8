package r5;

import kotlin.text.StringsKt;

/** Stand-in for kotlin-stdlib's string helpers under a short name; hands on to StringsKt. */
public final class e {
    public static CharSequence v0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
