package app.ui.detail

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * Worked out from its name: the click of one company card (RowItemContent kind 0). It hands the
 * company's [companyId] to [onClick]; a company without an id opens nothing (as the detail page's
 * company click ignores one). [onLongClick], [focused], [isSelected], [onDismiss], [indexState] and
 * [focusState] are held as the caller gives them.
 */
@Suppress("UNCHECKED_CAST")
class CompanyClickHandler(
    val companyId: Int?,
    val onClick: Function1<*, *>?,
    val onLongClick: Function1<*, *>?,
    val focused: Boolean,
    val isSelected: Boolean,
    val onDismiss: Function0<*>?,
    val indexState: MutableFloatState?,
    val focusState: MutableState<Any?>?,
) : () -> Unit {
    override fun invoke() {
        if (companyId != null) {
            (onClick as Function1<Any?, Any?>?)?.invoke(companyId)
        }
    }
}
