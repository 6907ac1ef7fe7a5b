package app.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysalin.tv.domain.model.Subtitle

/**
 * The subtitle content MultiActionLambda kind 2 restarts (composer last, as it calls it). No source in the
 * code says more than its parameters give: [title], [label] and each of [subtitles] (its language) as a text
 * in a column; the view model, the selected subtitle, the offset, the flag and the callbacks are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
fun SubtitleContent(
    viewModel: StreamPlayerViewModel,
    modifier: Modifier,
    selected: Subtitle,
    subtitles: List<*>,
    offset: Long?,
    title: String,
    label: String,
    flag: Boolean,
    onAction: () -> Unit,
    onSelect: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = app.ui.bridge.MultiActionPiecesBridge.GroupedItems(
    title, label, subtitles.map { (it as? Subtitle)?.lang ?: it.toString() }, modifier, composer, changed and 1,
)
