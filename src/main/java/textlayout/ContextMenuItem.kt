package textlayout

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys

/**
 * A text field context menu item by its [key], label ([labelRes]) and icon attribute ([iconAttr], 0 for none), as
 * app.ui.SwitchLambda reads it (written from its calls): Autofill, the one it names, with the platform's autofill label
 * and no icon.
 */
enum class ContextMenuItem(val key: Any, val labelRes: Int, val iconAttr: Int) {
    Autofill(TextContextMenuKeys.AutofillKey, android.R.string.autofill, 0),
}
