package r5;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** Stand-in for kotlin-stdlib's Charsets under a short name. */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
}
