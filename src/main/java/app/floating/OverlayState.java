/*
 * Process-wide static state shared by the services and the runnables in this package. It holds the
 * listeners list, which ServiceNotifyRunnable and ServiceUpdateRunnable iterate while locking the
 * list itself. It also holds current track metadata, playback timing and speed, a highlight color,
 * and a Handler bound to the main looper.
 */
package app.floating;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class OverlayState {
    public static final ArrayList listeners = new ArrayList();
    public static String trackName = "";
    public static String artistName = "";
    public static String language = "";
    public static String spotifyToken;
    public static String trackId;
    public static float playbackSpeed = 1.0f;
    public static int highlightColor = Color.parseColor("#2E2514");
    public static long lastPosition;
    public static long lastUpdateTime;
    public static boolean isPlaying;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
