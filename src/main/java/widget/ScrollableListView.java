package widget;

import android.content.Context;
import android.widget.ListView;

/** The list that EdgeAutoScroller scrolls. */
public class ScrollableListView extends ListView {
    public ScrollableListView(Context context) {
        super(context);
    }
}
