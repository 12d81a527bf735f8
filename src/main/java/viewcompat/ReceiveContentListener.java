package viewcompat;

import android.view.View;

/** Receives pasted or dropped content; returns what it leaves unconsumed, or null. */
public interface ReceiveContentListener {
    ContentPayload onReceiveContent(View view, ContentPayload payload);
}
