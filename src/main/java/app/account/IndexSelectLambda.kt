package app.account

import androidx.compose.runtime.MutableIntState

/**
 * Selects [index] in [selection] when run (CollectionEditorLambda: kind 0 when a channel row takes focus, kind 1
 * when a numbered chip is clicked; both write the same value).
 */
class IndexSelectLambda(
    val index: Int,
    val selection: MutableIntState,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        selection.intValue = index
    }
}
