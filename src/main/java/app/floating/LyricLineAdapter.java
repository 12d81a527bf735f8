/*
 * Binds each LyricLine to an editable list row holding a timestamp label, an original-words field
 * and a translation field. For every binding it removes the text watchers from the row's previous
 * binding and fills the fields. It then attaches two new LyricLineWatcher instances, built with
 * the item, this adapter, the position and kind 0 for the words field or 1 for the translation
 * field. Each watcher is kept in its field's view tag, so a recycled row can find and remove it
 * the next time it is bound.
 */
package app.floating;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.obrelor.translator.EditLyricsActivity;
import com.obrelor.translator.LyricLine;
import com.obrelor.translator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LyricLineAdapter extends ArrayAdapter {
    public final List items;

    public LyricLineAdapter(EditLyricsActivity context, ArrayList items) {
        super(context, 0, items);
        Intrinsics.checkNotNull(items, "items");
        this.items = items;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNull(parent, "parent");
        View rowView = convertView;
        // Recycled rows are reused as they are; a new row is inflated only when there is nothing
        // to recycle.
        if (convertView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_edit_lyric, parent, false);
        }
        View currentItem = rowView;
        LyricLine item = (LyricLine) this.items.get(position);
        TextView timestampView = (TextView) currentItem.findViewById(R.id.tvEditTimestamp);
        EditText etOriginal = (EditText) currentItem.findViewById(R.id.etEditOriginal);
        EditText etTranslation = (EditText) currentItem.findViewById(R.id.etEditTranslation);

        // drop the watchers left over from the previous binding of this row
        Object tag = etOriginal.getTag();
        // This must come before the setText calls below, because setText notifies the attached
        // watchers and the old ones still hold the row's previous item and position.
        if (tag != null) {
            etOriginal.removeTextChangedListener((TextWatcher) tag);
        }
        Object tag2 = etTranslation.getTag();
        if (tag2 != null) {
            etTranslation.removeTextChangedListener((TextWatcher) tag2);
        }

        // A negative start time means the line has no timestamp, so the label is hidden and takes
        // no space.
        if (item.getStartTimeMs() >= 0) {
            long totalSeconds = item.getStartTimeMs() / 1000;
            long minutes = totalSeconds / 60;
            long seconds = totalSeconds % 60;
            // The last part is centiseconds: 83456 ms gives 83 s, which splits into 1 minute and
            // 23 seconds, and 456 / 10 gives 45, so the label reads "[01:23.45]".
            String formattedTime = String.format("[%02d:%02d.%02d]", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf((item.getStartTimeMs() % 1000) / 10)}, 3));
            timestampView.setText(formattedTime);
            timestampView.setVisibility(View.VISIBLE);
        } else {
            timestampView.setVisibility(View.GONE);
        }

        etOriginal.setText(item.getWords());
        String translation = item.getTranslation();
        // A null translation is shown as an empty field.
        etTranslation.setText(translation != null ? translation : "");

        LyricLineWatcher wordsWatcher = new LyricLineWatcher(item, this, position, 0);
        LyricLineWatcher translationWatcher = new LyricLineWatcher(item, this, position, 1);

        etOriginal.addTextChangedListener(wordsWatcher);
        // The tag holds only this watcher, which the next binding of this row casts back and
        // removes.
        etOriginal.setTag(wordsWatcher);

        etTranslation.addTextChangedListener(translationWatcher);
        etTranslation.setTag(translationWatcher);

        return currentItem;
    }
}
