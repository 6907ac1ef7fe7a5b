package app.ui.common

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A card's click. When the press was already taken as a long press (the flag LongPressKeyHandler
 * sets), the click is dropped and the flag cleared; otherwise [onClick] runs. [kind] is the
 * caller's slot (15). Kinds 5 and 6 (app.ui.catalog.PreviewItemContent's open and long press) hand
 * the card's item to an item callback.
 */
class ClickAction private constructor(
    private val onClick: Function<*>,
    private val value: Any?,
    private val kind: Int,
) : () -> Unit {
    constructor(onClick: () -> Unit, longPressed: MutableState<Any?>, kind: Int) : this(onClick as Function<*>, longPressed, kind)

    constructor(onItem: (MetaPreview) -> Unit, item: MetaPreview, kind: Int) : this(onItem as Function<*>, item, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 5 || kind == 6) {
            (onClick as (MetaPreview) -> Unit)(value as MetaPreview)
            return
        }
        val longPressed = value as MutableState<Any?>
        if (longPressed.value == true) {
            longPressed.value = false
            return
        }
        (onClick as () -> Unit)()
    }
}
