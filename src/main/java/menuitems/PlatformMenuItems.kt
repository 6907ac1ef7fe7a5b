@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menuitems

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem

/**
 * The text classification entries of a text context menu in the dropdown (app.ui.SwitchLambda kind 24, written from
 * its call, API 28 on): the entry's action of the classification (at its index) as an item with the action's title,
 * whose click sends the action's intent.
 */
internal object PlatformMenuItems {
    @RequiresApi(Build.VERSION_CODES.P)
    fun addPlatformItems(scope: ContextMenuScope, @Suppress("UNUSED_PARAMETER") context: Context, entry: TextContextMenuTextClassificationItem) {
        val action = entry.textClassification.actions.getOrNull(entry.index) ?: return
        scope.item(label = { action.title.toString() }, onClick = { action.actionIntent.send() })
    }
}
