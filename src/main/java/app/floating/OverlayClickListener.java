/*
 * One click listener class serves several overlay buttons and picks its behavior from an action
 * code given at construction. Code 0 swaps the main layout for the bubble layout and moves the
 * window relative to the screen height. Codes 1 and 2 both call toggleLayout, code 3 opens the
 * lyrics editor with the current track data, and any other code stops the service. Every branch
 * reads or changes state held on the service, so its params, window manager and views must exist
 * before a click arrives.
 */
package app.floating;

import android.content.Intent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.obrelor.translator.EditLyricsActivity;
import com.obrelor.translator.FloatingLyricsService;

public final class OverlayClickListener implements View.OnClickListener {
    public final int action;
    public final FloatingLyricsService service;

    public OverlayClickListener(FloatingLyricsService floatingLyricsService, int action) {
        this.action = action;
        this.service = floatingLyricsService;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        FloatingLyricsService floatingLyricsService = this.service;
        switch (action) {
            // This writes width, height, gravity and offsets into the service's shared params
            // object and then applies it, so a later drag starts from these values. With a screen
            // height of 1800 the y offset is 300.
            case 0: {
                boolean running = FloatingLyricsService.isRunning;
                View mainLayout = floatingLyricsService.layoutMain;
                mainLayout.setVisibility(8);
                View bubbleLayout = floatingLyricsService.layoutBubble;
                bubbleLayout.setVisibility(0);
                WindowManager.LayoutParams layoutParams = floatingLyricsService.params;
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 81;
                layoutParams.x = 0;
                layoutParams.y = floatingLyricsService.getScreenHeight() / 6;
                ViewManager windowManager = floatingLyricsService.windowManager;
                windowManager.updateViewLayout(floatingLyricsService.floatingView, floatingLyricsService.params);
                break;
            }
            case 1: {
                boolean running = FloatingLyricsService.isRunning;
                floatingLyricsService.toggleLayout();
                break;
            }
            case 2: {
                boolean running = FloatingLyricsService.isRunning;
                floatingLyricsService.toggleLayout();
                break;
            }
            case 3: {
                boolean running = FloatingLyricsService.isRunning;
                // When no lyrics are loaded the click does nothing, so the editor never opens with
                // an empty list.
                if (!floatingLyricsService.lyricLines.isEmpty()) {
                    Intent intent = new Intent(floatingLyricsService, EditLyricsActivity.class);
                    intent.setFlags(805306368);
                    intent.putExtra("trackName", floatingLyricsService.trackName);
                    intent.putExtra("artistName", floatingLyricsService.artistName);
                    // The whole line list is serialized with Gson into a single JSON string extra,
                    // next to the track and artist names.
                    intent.putExtra("lyricsJson", new Gson().toJson(floatingLyricsService.lyricLines));
                    floatingLyricsService.startActivity(intent);
                }
                break;
            }
            // Any code other than 0 to 3 lands here.
            default: {
                boolean running = FloatingLyricsService.isRunning;
                floatingLyricsService.stopSelf();
                break;
            }
        }
    }
}
