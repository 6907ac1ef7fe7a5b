package app.ui

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.LibraryEntry

/**
 * Written from its uses (RenderLambda): a card's click or focus first puts its [key] in [state]; kind 0 (a content
 * card's click) then hands the preview [first] and the row [second] to the select callback [owner]; kind 1 (a library
 * card's click) hands the entry [first]'s id and type to the open callback [second], as the library page's
 * onNavigateToDetail takes them; kind 2 (a library card's focus) only keeps the key.
 */
@Suppress("UNCHECKED_CAST")
class ItemActionLambda(
    val key: String,
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = key
        when (kind) {
            0 -> (owner as (Any?, Any?) -> Any?).invoke(first, second)
            1 -> {
                val entry = first as LibraryEntry
                (second as (Any?, Any?, Any?) -> Any?).invoke(entry.id, entry.type, null)
            }
        }
    }
}
