/*
 * Applies an emitted list of keys to the library UI state as a key-to-position map. This happens
 * only while the request ID, source mode, list key and type tab still match those captured here.
 */
package app.library.ui

import com.sysalin.tv.domain.model.LibrarySourceMode
import kotlinx.coroutines.flow.FlowCollector

class LibrarySourceCollector(
    @JvmField val viewModel: LibraryViewModel,
    @JvmField val requestId: Int,
    @JvmField val sourceMode: LibrarySourceMode,
    @JvmField val profileKey: String,
    @JvmField val sourceFilter: TypeTab
) : FlowCollector<List<String>?> {
    override suspend fun emit(value: List<String>?) {
        // Ignore results of a request that has been superseded
        if (this.viewModel.ranksRequestId.value != this.requestId) {
            return
        }
        val stateFlow = this.viewModel.uiState
        // When compareAndSet fails because another writer changed uiState, the loop retries
        // against the fresh state.
        while (true) {
            val currentValue = stateFlow.value
            val mutableStateList = currentValue
            // A null list clears providerAddedOrder. With duplicate keys, associate keeps the last
            // index, so [a, b, a] gives a=2, b=1.
            if (mutableStateList.sourceMode == this.sourceMode && mutableStateList.selectedListKey == this.profileKey && mutableStateList.selectedTypeTab == this.sourceFilter) {
                // Map each key to its position in the received list
                if (stateFlow.compareAndSet(currentValue, this.viewModel.deriveState(currentValue.copy(providerAddedOrder = if (value != null) LibraryRanks(this.sourceMode, this.profileKey, this.sourceFilter, value.withIndex().associate { (index, key) -> key to index }) else null)))) return
            } else return
        }
    }
}
