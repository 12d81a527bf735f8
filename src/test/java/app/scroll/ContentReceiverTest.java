/*
 * Pastes a two-item clip over a selection through ContentReceiver and checks the resulting text,
 * the styling kept and the payload handed back. The paste helper builds the same field and clip
 * each time and varies only source and flags, so the three cases in the test differ only by those.
 */
package app.scroll;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.graphics.Typeface;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import viewcompat.ContentPayload;
import viewcompat.PayloadDetails;

@RunWith(RobolectricTestRunner.class)
public class ContentReceiverTest {
    EditText paste(int source, int flags) {
        EditText text = new EditText(RuntimeEnvironment.getApplication());
        text.setText("say hello now");
        // The selection is given backwards, anchor 9 and focus 4, so the receiver must replace the
        // range 4 to 9, the word hello, whichever way round it is set.
        Selection.setSelection(text.getText(), 9, 4);
        SpannableString bold = new SpannableString("hi");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
        ClipData clip = new ClipData("c", new String[] {"text/plain"}, new ClipData.Item(bold));
        clip.addItem(new ClipData.Item("you"));
        ContentPayload payload = new ContentPayload(new PayloadDetails(clip, source, flags));
        ContentPayload left = new ContentReceiver().onReceiveContent(text, payload);
        // Source 2 must leave the whole payload unconsumed; every other source must consume it
        // all.
        assertEquals(source == 2 ? payload : null, left);
        return text;
    }

    int spans(EditText text) {
        return text.getText().getSpans(0, text.length(), StyleSpan.class).length;
    }

    @Test
    public void pastesItemsOverTheSelectionOnNewLines() {
        EditText styled = paste(0, 0);
        assertEquals("say hi\nyou now", styled.getText().toString());
        assertEquals(1, spans(styled));
        EditText plain = paste(0, 1);
        assertEquals("say hi\nyou now", plain.getText().toString());
        // With flags 1 the bold span of hi is not carried over.
        assertEquals(0, spans(plain));
        assertEquals("say hello now", paste(2, 0).getText().toString());
    }
}
