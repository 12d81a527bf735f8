/*
 * Keeps an adapter's item list in step with an EditText by replacing one LyricLine whenever the
 * text changes. The adapter, row index and mode are fixed when the watcher is built. Only
 * afterTextChanged does work; the other callbacks are empty.
 */
package app.floating

import android.text.Editable
import android.text.TextWatcher
import com.obrelor.translator.LyricLine

/**
 * The mode value picks the field that is edited: 0 edits the words, and any other value edits the
 * translation.
 */
class LyricLineWatcher(
    val line: LyricLine,
    val holder: LyricLineAdapter,
    val index: Int,
    val mode: Int,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // A null Editable turns into an empty string here, so words never become null.
                val newText = s?.toString() ?: ""
                val updated = (holder.items[index] as LyricLine).copy(words = newText)
                // The line is rebuilt from only its start time, words and translation before it is
                // stored back at the same index.
                holder.items.set(index, LyricLine(updated.startTimeMs, updated.words, updated.translation))
                return
            }
            else -> {
                // Unlike the words branch, a null Editable leaves the translation null.
                val newTrans = s?.toString()
                val updated = (holder.items[index] as LyricLine).copy(translation = newTrans)
                holder.items.set(index, LyricLine(updated.startTimeMs, updated.words, updated.translation))
                return
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun ignoreTextEdit(start: Int, count: Int, after: Int, s: CharSequence?) {

    }
    private fun ignoreTextEditBefore(start: Int, count: Int, after: Int, s: CharSequence?) {

    }
    private fun ignoreTextEditChange(start: Int, count: Int, after: Int, s: CharSequence?) {

    }
    private fun ignoreTextEditAfter(start: Int, count: Int, after: Int, s: CharSequence?) {

    }
}
