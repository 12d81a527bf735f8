/*
 * A list adapter that shows each lyric line as an original text view plus an optional translation
 * view, and emphasizes the one row whose position equals highlightIndex. getView sets every text,
 * visibility and style on each call, so a recycled row never keeps the look of the row it showed
 * before. A change to highlightIndex appears only when the list redraws its rows.
 */
package app.floating;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrelor.translator.LyricLine;
import com.obrelor.translator.R;

import java.util.List;
import java.util.Objects;

public final class LyricsAdapter extends ArrayAdapter {
    /**
     * Position of the emphasized row. It starts at 0, so the first row is highlighted until this
     * is changed, and a value outside the list highlights no row.
     */
    public int highlightIndex;

    public LyricsAdapter(Context context, int resource, List list) {
        super(context, resource, list);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is; only a null view inflates a new row layout.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.lyric_item_layout, parent, false);
        }
        Object item = getItem(position);
        // Items must be non-null LyricLine objects: a null item throws NullPointerException here,
        // and an item of another type fails the cast.
        Objects.requireNonNull(item);
        LyricLine lyricLine = (LyricLine) item;
        TextView originalView = (TextView) view.findViewById(R.id.tvOriginal);
        TextView translationView = (TextView) view.findViewById(R.id.tvTranslation);
        originalView.setText(lyricLine.getWords());
        CharSequence translation = lyricLine.getTranslation();
        // A null or empty translation gets visibility 8 and the row shows only the original text.
        // Otherwise the text is set and visibility goes back to 0, which matters for a row
        // recycled from a line without a translation.
        if (translation == null || translation.length() == 0) {
            translationView.setVisibility(8);
        } else {
            translationView.setText(lyricLine.getTranslation());
            translationView.setVisibility(0);
        }
        // The highlighted row uses opaque colors at size 22, and other rows use the same colors
        // with alpha prefixes 80 and 60 at size 18; typeface style 1 is applied in both branches.
        if (position == this.highlightIndex) {
            originalView.setTextColor(Color.parseColor("#FFFFFF"));
            originalView.setTextSize(22.0f);
            originalView.setTypeface(originalView.getTypeface(), 1);
            translationView.setTextColor(Color.parseColor("#C8A84B"));
            translationView.setTextSize(22.0f);
            translationView.setTypeface(translationView.getTypeface(), 1);
        } else {
            originalView.setTextColor(Color.parseColor("#80FFFFFF"));
            originalView.setTextSize(18.0f);
            originalView.setTypeface(originalView.getTypeface(), 1);
            translationView.setTextColor(Color.parseColor("#60C8A84B"));
            translationView.setTextSize(18.0f);
            translationView.setTypeface(translationView.getTypeface(), 1);
        }
        return view;
    }
}
