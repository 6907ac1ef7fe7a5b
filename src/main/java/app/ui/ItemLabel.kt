package app.ui

import app.ui.theme.LocalAppTypography

/**
 * Content of one row of a string list: the row's [item] as a single line of label text. Every
 * [variant] draws the same.
 */
class ItemLabel(
    val item: String,
    val variant: Int,
) : Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
            val style = androidx.compose.runtime.bridge.consume(composer, LocalAppTypography) as app.ui.theme.AppTypography
            androidx.compose.material3.bridge.TextBridge.Text(
                item, androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier, app.ui.theme.AppSpacing.small.value),
                0L, 0L, null, null, 0L, null, 0L, 2, true, 1, 1, null, style.label, composer, 0, 0, 55292,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
