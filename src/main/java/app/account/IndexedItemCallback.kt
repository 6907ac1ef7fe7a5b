package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import com.sysalin.tv.domain.model.MetaPreview

/**
 * For most kinds, p is an index into items, and an index outside the list throws. kind picks the
 * action's type.
 */
internal class IndexedItemCallback(
    val action: Any,
    val items: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0, 1, 2, 3, 4, 6 -> { val i = (p as Number).toInt(); (action as Function2<Any?, Any?, Any?>).invoke(i, (items as List<*>)[i]) }
        // The selection changes only when focus is gained, not when it is lost.
        5 -> { if ((p as FocusState).isFocused) (items as MutableState<Any?>).value = action; Unit }
        // p must be a MetaPreview or the cast throws. The value stored is action, not p.
        7 -> { (p as MetaPreview); (items as MutableState<String>).value = action as String; Unit }
        8, 9, 10, 11, 19, 20, 21, 28 -> { val i = (p as Number).toInt(); (action as Function2<Any?, Any?, Any?>).invoke(i, (items as List<*>)[i]) }
        12, 13, 15, 16, 18 -> { val i = (p as Number).toInt(); (action as Function1<Any?, Any?>).invoke((items as List<*>)[i]) }
        14 -> { val i = (p as Number).toInt(); (action as Function2<Any?, Any?, Any?>).invoke(i, (items as List<*>)[i]) }
        // Returns the constant "episode_card", not the provider's result.
        17 -> { val i = (p as Number).toInt(); (action as Function1<Any?, Any?>).invoke((items as List<*>)[i]); "episode_card" }
        22, 23, 24, 25, 26 -> { val i = (p as Number).toInt(); (action as Function1<Any?, Any?>).invoke((items as List<*>)[i]) }
        27 -> { val i = (p as Number).toInt(); (action as Function2<Any?, Any?, Any?>).invoke(i, (items as List<*>)[i]) }
        else -> { val i = (p as Number).toInt(); (action as Function1<Any?, Any?>).invoke((items as List<*>)[i]) }
    }
}
