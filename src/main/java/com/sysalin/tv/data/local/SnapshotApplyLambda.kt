package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.sysalin.tv.domain.model.LibraryItem
import com.sysalin.tv.domain.model.LibrarySnapshotApplyResult
import com.sysalin.tv.domain.model.LibrarySyncReducer
import kotlin.jvm.internal.Ref

// Edit block: applies a library snapshot to the stored state, hands the result
// back through resultRef and persists the new state.
class SnapshotApplyLambda(
    private val resultRef: Ref.ObjectRef<LibrarySnapshotApplyResult>,
    private val repository: LibraryStore,
    private val items: Collection<LibraryItem>,
    private val snapshotTime: Long
) : suspend (MutablePreferences) -> Unit {
    /**
     * Reading and saving use the same edit, so the snapshot is applied to the state this edit
     * sees.
     */
    override suspend fun invoke(edit: MutablePreferences) {
        repository.readItems(edit).let { current ->
            val applied = LibrarySyncReducer.applySnapshot(current, items, snapshotTime)
            // The result is set before saving. If writeItems throws, resultRef still holds a state
            // that was not persisted.
            resultRef.element = applied
            repository.writeItems(edit, applied.state)
        }
    }
}
