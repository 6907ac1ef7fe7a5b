/*
 * Draws a video's title as the content of a video button. Compose runs the text only when the
 * changed mask calls for it, and otherwise skips the whole group.
 */
package app.ui

import androidx.compose.runtime.Composer
import com.sysalin.tv.domain.model.Video

/** A video button's content (CollectionEditorLambda kind 3): the video's title. */
class VideoTextContent(
    val video: Video,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The text runs unless the mask's low bits report the arguments unchanged and the composer
        // may skip, or unless the force bit is set.
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
            androidx.compose.material3.bridge.TextBridge.Text(video.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
