package r5;

import kotlin.text.StringsKt;

/** Stand-in for kotlin-stdlib's string helpers under a short name; hands on to StringsKt. */
public final class m_2 {
    public static boolean Y(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
