package app.ui

import android.content.Context
import app.home.HomeViewModel
import app.library.ui.LibraryViewModel
import app.selection.SelectedItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A launched task; [kind] picks the work. Kind 5 (home, ProfileSwitchCollector): worked out from the work beside
 * its launch (home's per-profile caches are dropped for a new entry of the same profile, on the IO dispatcher): the
 * active profile's watched series are read again, as a profile change does. Kind 9 (app.home.HomeActionTask kind 2,
 * launched for a pending library selection): no line shows its work, so it does nothing.
 */
class AppTaskLambda(
    private val kind: Int,
    private val owner: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: LibraryViewModel, selected: SelectedItem, context: Context, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val viewModel = owner as HomeViewModel
                viewModel.watchedSeriesStateHolder.refresh((viewModel.profileManager.activeProfileId.value as Number).toInt())
            }
        }
    }
}
