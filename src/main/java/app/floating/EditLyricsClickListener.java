/*
 * Handles clicks for the two buttons of the lyrics editing screen, with the action code given at
 * construction picking the behaviour. Code 0 closes the activity. Any other code disables the save
 * button, relabels it and launches a SaveLyricsTask coroutine on the activity's scope, passing it
 * the activity.
 */
package app.floating;

import android.view.View;
import android.widget.TextView;

import com.obrelor.translator.EditLyricsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditLyricsClickListener implements View.OnClickListener {
    public final int action;
    public final EditLyricsActivity activity;

    public EditLyricsClickListener(EditLyricsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        EditLyricsActivity activity = this.activity;
        // Only 0 selects the close path; every other value, not just 1, runs the save path.
        switch (this.action) {
            case 0: {
                int state = EditLyricsActivity.editorState;
                Intrinsics.checkNotNull(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                int state = EditLyricsActivity.editorState;
                View saveButton = activity.btnSave;
                if (saveButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSave");
                    throw null;
                }
                // A disabled view gets no clicks, so a second tap cannot launch another save while
                // this one is still running.
                saveButton.setEnabled(false);
                TextView saveLabel = activity.btnSave;
                if (saveLabel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSave");
                    throw null;
                }
                saveLabel.setText("Saving...");
                // CoroutineStart.DEFAULT schedules the task at once on the activity's scope, so
                // this method returns before the save finishes.
                BuildersKt.launch(activity.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLyricsTask(activity, null));
                return;
            }
        }
    }
}
