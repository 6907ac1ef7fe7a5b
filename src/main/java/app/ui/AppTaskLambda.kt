package app.ui

import app.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A launched task; [kind] picks the work. Kind 5 (home, ProfileSwitchCollector): worked out from the work beside
 * its launch (home's per-profile caches are dropped for a new entry of the same profile, on the IO dispatcher): the
 * active profile's watched series are read again, as a profile change does.
 */
class AppTaskLambda(
    private val kind: Int,
    private val owner: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val viewModel = owner as HomeViewModel
                viewModel.watchedSeriesStateHolder.refresh((viewModel.profileManager.activeProfileId.value as Number).toInt())
            }
        }
    }
}
