/*
 * Checks that HeadersBuilder.removeHeader matches names without regard to case, removes every pair
 * so named wherever it sits, and leaves the other pairs in their order in the built request's
 * headers.
 */
package app.http.headers;

import static org.junit.Assert.assertEquals;

import okhttp3.Headers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadersBuilderTest {
    @Test
    public void removeHeaderDropsEveryMatchingPairThenBuilds() {
        HeadersBuilder builder = new HeadersBuilder(0);
        builder.addHeader("A", "1");
        builder.addHeader("x-key", "2");
        builder.addHeader("X-KEY", "3");
        builder.addHeader("b", "4");
        builder.addHeader("X-Key", "5");
        builder.removeHeader("x-Key");
        Headers headers = builder.build().headers;
        assertEquals(Headers.of("A", "1", "b", "4"), headers);
    }
}
