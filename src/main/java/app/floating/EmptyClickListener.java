/*
 * A click handler with no visible effect: onClick only reads the service's static isRunning flag
 * and returns.
 */
package app.floating;

import android.view.View;

import com.obrelor.translator.FloatingLyricsService;

public final class EmptyClickListener implements View.OnClickListener {
    // Consumes the click without doing anything.
    @Override
    public final void onClick(View v) {
        boolean running = FloatingLyricsService.isRunning;
    }
}
