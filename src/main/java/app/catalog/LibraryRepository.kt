package app.catalog

import android.content.Context
import app.data.TransformingFlow
import app.ui.detail.PreferenceWriteBlock
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.sysalin.tv.data.local.LibraryStore
import com.sysalin.tv.domain.model.LibrarySyncReducer
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.SavedLibraryItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import profile.ProfileManager

/**
 * The local library: the active profile's saved items in its library store (LibraryStore, "profile_N_library"),
 * newest first. A save (PreferenceWriteBlock kind 19) puts the item first through the sync merge (LibrarySyncReducer.upsertLocal), replacing the
 * stored item of the same id and type. Writes go to the profile active when they are asked for, in the order asked.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class LibraryRepository @Inject constructor(
    private val libraryStore: LibraryStore,
    private val profileManager: ProfileManager,
    @ApplicationContext val context: Context,
) : ItemRepository {
    /**
     * Runs the Trakt list requests (settings SyncAction kinds 3 and 4) and holds the Trakt repository the library's
     * watched filter reads; it has no API or sign-in (TraktRequestRunner) until one is set here.
     */
    var requestRunner = TraktRequestRunner()

    /** The message of a failed Trakt request: [fallback] with the server's [code]. */
    fun errorMessage(code: Int, fallback: String): String = "$fallback ($code)"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    override val changes: Flow<List<SavedLibraryItem>> = TransformingFlow(
        profileManager.activeProfileId.flatMapLatest { libraryStore.dataStoreFactory.forProfile(it, LibraryStore.STORE_NAME).data }, libraryStore, 7,
    ) as Flow<List<SavedLibraryItem>>

    override fun observeInLibrary(id: String, apiType: String): Flow<Boolean> =
        observeItem(apiType, id).map { it != null }.distinctUntilChanged()

    override fun observeItem(type: String, id: String): Flow<SavedLibraryItem?> =
        changes.map { items -> items.firstOrNull { it.id == id && it.type == type } }

    fun saveItem(item: MetaPreview) = edit { prefs ->
        PreferenceWriteBlock(19, prefs, libraryStore, SavedLibraryItem(item.id, item.apiType, 0L, item))()
    }

    fun removeItem(item: MetaPreview) = edit { prefs ->
        libraryStore.writeItems(prefs, libraryStore.readItems(prefs).filterNot { it.id == item.id && it.type == item.apiType })
    }

    /** Whether [tab] is the list [listId] names (app.ui.detail.MultiLambda kind 15 edits that list's tab). */
    fun matchesList(tab: com.sysalin.tv.domain.model.LibraryListTab, listId: String): Boolean =
        tab.listId == listId || tab.key == listId

    /** A snapshot of [tabs] and [entriesByList], every entry once among all (MultiLambda kind 15), stamped now. */
    fun buildSnapshot(tabs: List<Any?>, entriesByList: Map<Any?, Any?>): LibrarySnapshot = LibrarySnapshot(
        listTabs = tabs,
        entriesByList = entriesByList,
        allEntries = entriesByList.values.flatMap { it as? List<*> ?: emptyList<Any?>() }.distinct(),
        updatedAtMs = System.currentTimeMillis(),
    )

    /** Started undispatched, so the edit is queued on the store before this returns and edits keep their order. */
    private fun edit(block: suspend (MutablePreferences) -> Unit) {
        val store = libraryStore.dataStoreFactory.forProfile(profileManager.activeProfileId.value, LibraryStore.STORE_NAME)
        scope.launch(start = CoroutineStart.UNDISPATCHED) { store.edit(block) }
    }
}
