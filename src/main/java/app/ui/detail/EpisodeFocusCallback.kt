package app.ui.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.domain.model.Video

/**
 * Opens a clicked episode of the detail page's episode row: first saves the page state
 * (DetailScreenKt.applyEpisodeState, with the episode's id as the restore label and the row
 * focused), then hands the episode to [onEpisodeClick]. [onEpisodeFocus] is held for the row's
 * caller. [kind] is the selector its one caller passes (0).
 */
class EpisodeFocusCallback(
    val onEpisodeClick: (Video) -> Unit,
    val onEpisodeFocus: (Video) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val resumed: MutableState<*>,
    val sectionIndex: MutableIntState,
    val section: MutableState<HeroStyle>,
    val label: MutableState<String?>,
    val key: MutableState<*>,
    val extra: MutableState<*>,
    val detail: MutableState<*>,
    val count: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        val video = item as Video
        applyEpisodeState(
            lifecycleOwner, resumed as MutableState<Boolean>, sectionIndex, section as MutableState<RowType2?>, label,
            key as MutableState<String?>, extra as MutableState<String?>, detail as MutableState<Int?>,
            count as MutableState<Int?>, video.id, true,
        )
        onEpisodeClick(video)
    }
}
