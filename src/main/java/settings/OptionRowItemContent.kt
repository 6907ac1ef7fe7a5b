package settings

import app.util.castTo
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.EditorActionCard

/**
 * An option list's row (app.ui.CatalogContentBuilder's option list), written from its use: the option's text; a
 * click hands the option to [onItemSelected]. The states are handed in only.
 */
@Suppress("unused")
class OptionRowItemContent(
    private val items: List<*>,
    private val itemStates: Map<*, *>,
    private val onItemSelected: Function1<*, *>,
    private val state: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val fifth: MutableState<Any?>,
    private val sixth: MutableState<Any?>,
    private val seventh: MutableState<Any?>,
    private val eighth: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        EditorActionCard({ (onItemSelected as (Any?) -> Any?)(item) }) {
            androidx.tv.material3.Text(item.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.castTo<Function3<Int, Composer, Int, Unit>>().invoke(index, composer, changed and 1)
    }
}
