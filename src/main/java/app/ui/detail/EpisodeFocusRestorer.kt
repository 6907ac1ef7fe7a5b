package app.ui.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The episode row's back action: clears the saved page state and runs [onRestore] when a load was
 * pending (DetailScreenKt.resetAndInvoke). [episodeId] (the episode the row resolved) is held for
 * the row's caller.
 */
class EpisodeFocusRestorer(
    val episodeId: String?,
    val section: MutableState<HeroStyle>,
    val label: MutableState<String?>,
    val onRestore: () -> Unit,
    val firstIndex: MutableIntState,
    val secondIndex: MutableIntState,
    val pending: MutableState<*>,
    val key: MutableState<*>,
    val extra: MutableState<*>,
    val detail: MutableState<*>,
    val count: MutableState<*>,
    val sectionIndex: MutableIntState,
    val sectionCount: MutableIntState,
    val flag: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        resetAndInvoke(
            onRestore, firstIndex, secondIndex, pending as MutableState<Boolean>, key as MutableState<String?>,
            extra as MutableState<String?>, label, count as MutableState<String?>, detail as MutableState<Int?>,
            section as MutableState<RowType2?>, sectionIndex, sectionCount, flag as MutableState<Boolean>,
        )
    }
}
