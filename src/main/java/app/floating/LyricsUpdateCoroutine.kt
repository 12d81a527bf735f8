/*
 * Once a second, estimates where playback is from the last state stored in OverlayState and finds
 * the lyric line that should be showing. When that line changes, the loop updates the service's
 * list highlight, posts a notification, fills the bubble text views and scrolls the list so the
 * line sits near its middle. It reads and writes the service's fields directly, waits a second
 * while there are no lyrics, and ends once the scope is no longer active.
 */
package app.floating

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.view.View
import com.obrelor.translator.FloatingLyricsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LyricsUpdateCoroutine(private val service: FloatingLyricsService) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (service.lyricLines.isEmpty()) { delay(1000); continue }
            
            // Extrapolate the playback position from the last reported state
            val elapsed = SystemClock.elapsedRealtime() - OverlayState.lastUpdateTime
            // Scales the time since the last report by the playback speed, e.g. lastPosition 10000
            // ms, 500 ms elapsed at speed 1.5 gives 10750 ms.
            val currentPos = OverlayState.lastPosition + (elapsed * OverlayState.playbackSpeed).toLong()
            
            var newIdx = -1
            // Keeps scanning instead of stopping at the first match, so the last started line
            // wins; lines with a start time of -1 are skipped.
            for (i in service.lyricLines.indices) {
                if (service.lyricLines[i].startTimeMs != -1L && service.lyricLines[i].startTimeMs <= currentPos) newIdx = i
            }
            
            // A result of -1 means no timed line has started yet, so the current highlight is left
            // as it is.
            if (newIdx != service.currentLineIndex && newIdx != -1) {
                service.currentLineIndex = newIdx
                service.adapter.highlightIndex = newIdx
                service.adapter.notifyDataSetChanged()
                
                val line = service.lyricLines[newIdx]
                val tStr = if (!line.translation.isNullOrEmpty()) "\n${line.translation}" else ""
                val notifText = "${if(line.words.isBlank()) "♪" else line.words}$tStr"
                
                (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(2001, service.createNotification("Current Lyric", notifText))
    
                service.tvBubbleLyric.text = if(line.words.isBlank()) "♪" else line.words
                if (!line.translation.isNullOrEmpty()) {
                    service.tvBubbleTranslation.text = line.translation
                    service.tvBubbleTranslation.visibility = View.VISIBLE
                } else {
                    service.tvBubbleTranslation.visibility = View.GONE
                }
                
                // Half the list height minus 35 dp puts the highlighted row roughly in the
                // vertical center.
                val offset = (service.lvLyrics.height / 2) - ((35 * service.resources.displayMetrics.density).toInt())
                service.lvLyrics.smoothScrollToPositionFromTop(newIdx, offset)
            }
            delay(1000)
        }
    }
}
