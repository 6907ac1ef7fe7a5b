package app.home

import androidx.compose.runtime.MutableState

/**
 * A choice in a continue-watching card's menu: the menu closes (the selected item is cleared) and
 * [action] runs for [item]. [kind] is the menu slot (2 primary action, 3 flag, 4 details).
 */
class ItemMenuAction(
    private val action: (ContentItem) -> Unit,
    private val item: ContentItem,
    private val selectedItem: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = null
        action(item)
    }
}
