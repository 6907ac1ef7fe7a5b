package app.catalog

import com.sysalin.tv.domain.model.SavedLibraryItem
import kotlinx.coroutines.flow.Flow

/**
 * The library-membership reader that the detail and poster flows cast their library repository to
 * (PreferenceFlowLambda kind 9, ContentFlowCollector kinds 0 and 1); LibraryRepository is it.
 */
interface ItemRepository {
    /** The active profile's saved items, newest first, on every change. */
    val changes: Flow<List<SavedLibraryItem>>

    /** Whether the item [id] of [apiType] is saved. */
    fun observeInLibrary(id: String, apiType: String): Flow<Boolean>

    /** The saved item [id] of [type]; null while it is not saved. */
    fun observeItem(type: String, id: String): Flow<SavedLibraryItem?>
}
