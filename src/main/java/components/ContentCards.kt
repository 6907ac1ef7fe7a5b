package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/** Written from its one use (RenderLambda variant 0, composer after its 18 values, then three flag words). */
object ContentCards {
    /**
     * The [preview]'s poster card in [style], taking [focusRequester], marked when [highlighted]; it reports its
     * focus to [onFocusChanged], its click to [onClick] and its long click to [onLongClick]. The other values are
     * handed in only.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun ContentCard(
        preview: MetaPreview, slot1: Any?, focusRequester: FocusRequester?, style: PosterCardStyle, flag4: Boolean,
        flag5: Boolean, slot6: Any?, flag7: Boolean, value8: Int, flag9: Boolean, flag10: Boolean, slot11: Any?,
        slot12: Any?, slot13: Any?, highlighted: Boolean, onFocusChanged: Function1<*, *>, onClick: Function0<*>,
        onLongClick: Function0<*>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            PosterCard(
                item = preview,
                onClick = { onClick() },
                modifier = Modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit),
                cardStyle = style,
                isWatched = highlighted,
                focusRequester = focusRequester,
                onLongPress = { onLongClick() },
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
