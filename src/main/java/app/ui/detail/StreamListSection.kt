package app.ui.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

/**
 * The stream list section (StreamItemLambda kind 0): each of [items] shown as its text, one under
 * another; nothing when the list is empty.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun StreamListSection(items: List<*>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        val colors = LocalAppColors.current
        Column {
            for (item in items) Text(item.toString(), color = colors.textPrimary)
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
