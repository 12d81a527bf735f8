/*
 * Inserts the items of a received clip into a TextView's editable text. Payloads whose source is 2
 * are handed back unchanged. Otherwise each clip item is turned into text, plain when flag bit 1
 * is set and styled when it is not. The first non-null item replaces the current selection, and
 * each later one is added after a newline at the cursor. The method returns null once the items
 * have been inserted, in place of the payload.
 */
package app.scroll;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import viewcompat.ContentPayload;
import viewcompat.PayloadDetails;
import viewcompat.ReceiveContentListener;

public final class ContentReceiver implements ReceiveContentListener {

    public final ContentPayload onReceiveContent(View view, ContentPayload payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        PayloadDetails details = payload.details;
        int source = details.getSource();
        if (source == 2) {
            // Returning the payload itself hands it back without touching the text.
            return payload;
        }
        ClipData clip = details.getClip();
        int flags = details.getFlags();
        // The view must be a TextView whose text is Editable; any other view makes these casts
        // throw.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item itemAt = clip.getItemAt(index);
            CharSequence itemText;
            if ((flags & 1) != 0) {
                itemText = itemAt.coerceToText(context);
                // plain text requested: drop any styling spans
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = itemAt.coerceToStyledText(context);
            }
            if (itemText != null) {
                // With items "a" and "b" over the selection "xyz", the text ends up "a\nb",
                // because each later item goes after a newline at the cursor left by the previous
                // insert.
                if (inserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                } else {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Normalises a selection that may run backwards or be missing: start 7 and end
                    // 3 give the range 3 to 7, and -1 for both gives 0 to 0.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor is put at the end of the range before replace, so Editable moves
                    // it past the inserted text and later items land after the first.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, itemText);
                    inserted = true;
                }
            }
        }
        return null;
    }
}
