/*
 * Draws a chip's number as decimal text, e.g. 12 gives "12", taking the composer and change flags
 * as untyped arguments and casting them.
 */
package app.ui

import androidx.compose.runtime.Composer

/** A numbered chip's content (CollectionEditorLambda kind 4): the number as text. */
class IndexTextContent(
    val number: Int,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Unless shouldExecute allows drawing, skips to the group end and keeps the earlier
        // output.
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
            androidx.compose.material3.bridge.TextBridge.Text(number.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
