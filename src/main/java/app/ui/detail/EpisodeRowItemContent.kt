package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.sysalin.tv.domain.model.Video

/**
 * Item content of the episode row (ListRowContent; its key is the episode's id and its content type
 * "episode_card"): the episode at the index as one button, written plainly from the row's values.
 * A press hands the episode to [onSelect], gaining focus hands it to [onItemFocus]; the first episode
 * carries [focusRequester]; the title shows while [showTitles]. The other values are held as the row
 * gives them (no caller shows their use).
 */
@Suppress("UNCHECKED_CAST")
class EpisodeRowItemContent(
    val items: List<*>,
    val cache: Map<*, *>,
    val keyed: Map<*, *>,
    val keys: Set<*>,
    val onSelect: Function1<*, *>,
    val rowKey: String,
    val onMore: Function0<*>,
    val showTitles: Boolean,
    val autoFocus: Boolean,
    val rowConfig: RowConfig,
    val focusRequester: FocusRequester,
    val secondFocusRequester: FocusRequester,
    val tabStates: Map<*, *>,
    val hoverState: MutableState<Any?>,
    val onItemFocus: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val video = items[index] as Video
        val body: @Composable () -> Unit = {
            EpisodeRowCard(video, index == 0, focusRequester, showTitles, onSelect as (Any?) -> Any?, onItemFocus as (Any?) -> Any?)
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun EpisodeRowCard(
    video: Video,
    isFirst: Boolean,
    focusRequester: FocusRequester,
    showTitle: Boolean,
    onSelect: (Any?) -> Any?,
    onFocus: (Any?) -> Any?,
) {
    var modifier: Modifier = Modifier.onFocusChanged { if (it.isFocused) onFocus(video) }
    if (isFirst) modifier = modifier.focusRequester(focusRequester)
    Button(onClick = { onSelect(video) }, modifier = modifier) {
        if (showTitle) Text(text = video.title)
    }
}
