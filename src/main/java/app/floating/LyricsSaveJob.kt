/*
 * Saves edited lyrics from the editor screen, and also tints the overlay background with a chosen
 * color.
 */
package app.floating

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.obrelor.translator.EditLyricsActivity
import com.obrelor.translator.FloatingLyricsService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Order: cache file, uploadLyrics, broadcast, toast, then close the editor.
 */
suspend fun saveLyrics(activity: EditLyricsActivity) {
    val updatedLyrics = activity.lyricLines
    try {
        // A failed local write is only logged, so the upload still goes ahead.
        try {
            val cacheFile = EditLyricsActivity.getLyricsCacheFile(activity, activity.trackName, activity.artistName)
            cacheFile.writeText(Gson().toJson(updatedLyrics), Charsets.UTF_8)
        } catch (e: Exception) {
            Log.e("EditLyricsActivity", "Failed to save lyrics to local cache", e)
        }
        // Suspends until uploadLyrics resumes the continuation, or continues at once if it returns
        // a value directly. An exception from the upload skips the broadcast and finish.
        suspendCoroutineUninterceptedOrReturn<Any?> {
            EditLyricsActivity.uploadLyrics(activity, activity.trackName, activity.artistName, updatedLyrics, it)
        }
        activity.sendBroadcast(Intent("com.obrelor.translator.LYRICS_UPDATED"))
        Toast.makeText(activity, "Lyrics saved!", Toast.LENGTH_SHORT).show()

        // Close the editor once the lyrics are saved
        activity.finish()

    } catch (e: Exception) {
        // On failure the editor stays open, and the Save button is turned back on so the user can
        // retry.
        Log.e("EditLyricsActivity", "Error saving lyrics", e)
        Toast.makeText(activity, "Error saving: ${e.message}", Toast.LENGTH_LONG).show()
        activity.btnSave.isEnabled = true
        activity.btnSave.text = "Save"
    }
}

/**
 * This does nothing unless the background is a GradientDrawable.
 */
suspend fun applyOverlayColor(service: FloatingLyricsService, color: Int) {
    (service.layoutMain.background as? GradientDrawable)?.setColor(color)
}
