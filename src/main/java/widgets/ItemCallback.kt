package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.CardDepthStyle
import tmdb.TmdbEntityViewModel

/** Kind 16: an entity grid item's toggle, handed to the view model. */
class ItemCallback(val viewModel: TmdbEntityViewModel, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, value: Any?) = viewModel.toggle(item, value)
}

/** Kind 17: a text field's decoration with nothing around the field. */
class TextPlaceholder(val state: MutableState<Any?>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(innerField: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (innerField as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}

/** Kind 23: a card's content, its [title]. */
class CardContent(val shape: RoundedCornerShape, val depthStyle: CardDepthStyle, val title: String?, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { Text(title.orEmpty(), Modifier.padding(12.dp), color = LocalAppColors.current.textPrimary) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
        return Unit
    }
}

/** Kind 2: a filter's drop-down opened or closed: the open one's key, or none. */
class StateSetter(val state: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(key: Any?, expanded: Any?) {
        state.value = if (expanded == true) key else null
    }
}

/** Kinds 25 and 26: the sync controls' reset and slider focus handlers, marking their control as the focused one. */
class StateAction(val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 25) player.SyncControlFocus.RESET else player.SyncControlFocus.SLIDER
    }
}
