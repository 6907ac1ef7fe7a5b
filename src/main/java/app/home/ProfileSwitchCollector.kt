/*
 * Watches LocalEntry emissions and acts when a different entry arrives while the active profile
 * stays the same: it clears HomeViewModel's per-row caches, starts a task on the IO dispatcher and
 * reloads home. The two Ref holders carry the last profile id and entry across emissions and are
 * updated after every one.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.LocalEntry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.AppTaskLambda

class ProfileSwitchCollector(
    val owner: HomeViewModel,
    val lastProfileId: Ref.ObjectRef<Int?>,
    val lastEntry: Ref.ObjectRef<LocalEntry?>
) : FlowCollector<LocalEntry> {

    override suspend fun emit(value: LocalEntry) {
        val profileId = (owner.profileManager.activeProfileId.value as Number).toInt()
        val previousProfileId = lastProfileId.element
        val profileChanged = previousProfileId != null && previousProfileId != profileId
        val previousEntry = lastEntry.element
        // A new entry for the same profile drops the cached row state and reloads
        if (previousEntry != null && previousEntry !== value && !profileChanged) {
            owner.rowScrollStates.clear()
            owner.jobsByKey.clear()
            owner.ratingsByKey.clear()
            owner.pendingRows.clear()
            owner.refreshingKeys.clear()
            owner.viewModelScope.launch(Dispatchers.IO, block = AppTaskLambda(5, owner))
            owner.reloadHome()
        }
        lastEntry.element = value
        lastProfileId.element = profileId
    }
}
