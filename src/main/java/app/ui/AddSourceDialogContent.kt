@file:JvmName("AddSourceDialogContent")

package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/**
 * The collections editor's add-source dialog body (SourceDialogContent variants 0 and 1). No source in the code says
 * more than its parameters give: the source's title and a confirm button with [confirmText] running [onConfirm]
 * (none when it is null); the editor callbacks and flags are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
fun addSourceDialogContent(
    state: CollectionsEditorState,
    onAction: Function1<*, *>,
    onSave: Function1<*, *>,
    onCancel: Function1<*, *>,
    onEdit: Function1<*, *>,
    onRemove: Function1<*, *>,
    onDismiss: Function0<*>,
    onConfirm: Function0<*>?,
    confirmText: String,
    flag: Boolean,
    flag2: Boolean,
    flag3: Boolean,
    flag4: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        Column {
            state.sourceTitle?.let { Text(it) }
            if (onConfirm != null) Button(onClick = { onConfirm() }) { Text(confirmText) }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
}
