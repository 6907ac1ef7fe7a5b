/*
 * Provides suspend helpers, called from coroutines, that reorder saved collections, load catalog
 * rows and person details, query Trakt comments and searches, switch or read profiles, push watch
 * progress and move focus. Each helper gets its collaborators as parameters and reads or writes
 * their state directly, so no helper keeps state of its own. Several follow the same order: set a
 * flag or state, await one suspending call, update the state again, then report the result through
 * a callback or a state holder.
 */
package app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.auth.AccountState
import app.media.util.MediaUtils
import app.domain.PatternResolver
import home.HomeScreen
import app.privavia.LibraryOrder
import app.privavia.LibraryOrderStore
import app.tmdb.CatalogRowLoader
import app.tmdb.TmdbMetadataService
import repository.WatchProgressRepository as CatalogRowSync
import app.trakt.CommentQuery
import app.trakt.TraktContentType
import app.catalog.TraktRelatedService
import app.trakt.TraktSearchSource
import app.trakt.TraktSearchType
import app.ui.detail.BufferNetworkContent
import app.ui.detail.focusRow
import app.ui.person.SourceError
import app.ui.person.SourceLoaded
import app.ui.person.SourceParams
import app.profile.ProfileViewModel
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TmdbCollectionSourceType
import com.sysalin.tv.domain.model.WatchProgress
import com.richflix.tv.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Moves the item at index one place up, so [A,B,C] with index 2 becomes [A,C,B]. The whole list is
 * then saved and the change is flagged. index must be between 1 and size-1, because index 0 makes
 * add(-1, …) throw. markChanged runs only after save returns.
 */
internal suspend fun moveCollectionUp(
    vm: CollectionViewModel,
    index: Int
) {
    val mutable = vm.state.value.collections.toMutableList()
    val item = mutable.removeAt(index)
    mutable.add(index - 1, item)
    vm.store.save(mutable)
    vm.pendingChanges.markChanged()
}

internal suspend fun loadCatalogRow(
    loader: CatalogRowLoader,
    collection: TmdbCollectionSource,
    limit: Int,
): CatalogRow? {
    // Only the first settings emission is read, so the language is a snapshot taken at call time.
    val lang = loader.tmdbSettingsDataStore.settings.first().language
    // The when has no else branch, so every source type needs its own branch here. The COLLECTION,
    // PERSON and DIRECTOR loads do not use limit.
    return when (collection.sourceType) {
        TmdbCollectionSourceType.LIST -> loader.loadList(collection, lang, limit)
        TmdbCollectionSourceType.COLLECTION -> loader.loadCollection(collection, lang)
        TmdbCollectionSourceType.PERSON, TmdbCollectionSourceType.DIRECTOR -> loader.loadPerson(collection, lang)
        TmdbCollectionSourceType.COMPANY, TmdbCollectionSourceType.NETWORK,
        TmdbCollectionSourceType.DISCOVER,
        -> loader.loadDiscover(collection, lang, limit)
    }
}

internal suspend fun fetchSourceMetadata(
    service: TmdbMetadataService,
    limit: Int,
    mediaType: String,
    language: String,
) = service.fetchMetadata(limit, mediaType, language)

internal suspend fun focusRowWhenLoading(
    rowCount: Int,
    loading: Int?,
    requester: FocusRequester,
    state: MutableState<Boolean>
) {
    // Acts only when there is at least one row and loading is non-null. state is true only while
    // focusRow runs.
    if (rowCount > 0 && loading != null) {
        state.value = true
        focusRow(0, requester)
        state.value = false
    }
}

internal suspend fun focusRowWhenPending(
    row: Int,
    targetId: String?,
    requester: FocusRequester,
    items: List<BufferNetworkContent>
) {
    // All conditions must hold: row above 0, a non-blank targetId, and an item whose id equals it.
    // For example, row 2 and targetId "x" move focus only if some item has id "x". Focus goes to
    // focusRow(0, …) whatever row is.
    if (row > 0 && targetId != null && targetId.isNotBlank() && items.any { it.item.id == targetId }) {
        focusRow(0, requester)
    }
}

internal suspend fun upgradeProfileSession(
    vm: ProfileViewModel,
    accountState: AccountState,
    selectedIndex: Int,
    onComplete: (Result<Unit>) -> Unit
) {
    val result = vm.accountSwitcher.switchToAccount(selectedIndex, accountState.userId)
    // Profiles are refreshed only after a successful switch.
    if (result.isSuccess) {
        vm.refreshProfiles()
    }
    // map { } turns the success value into Unit but keeps any failure, so the caller sees only
    // success or the error.
    onComplete(result.map { })
}

internal suspend fun loadProfileBlob(
    vm: ProfileViewModel,
    targetIndex: Int,
    targetName: String,
    onComplete: (Result<String>) -> Unit
) {
    // loadingFlow is true only while the read is awaited.
    vm.loadingFlow.value = true
    // map converts only a success to its string form, and a failure reaches onComplete unchanged.
    val result = vm.syncProfileManager.readProfileJson(targetIndex, targetName).map { it.toString() }
    vm.loadingFlow.value = false
    onComplete(result)
}

internal suspend fun fetchLibraryOrder(
    store: LibraryOrderStore
): LibraryOrder = store.mutex.withLock {
    store.fetchOrder()
}

internal suspend fun fetchTraktComments(
    api: TraktRelatedService,
    params: CommentQuery,
    apiKey: String,
    query: Int,
) =
    when (params.type) {
        TraktRelatedService.ContentType.MOVIE -> api.traktApi.getMovieComments(apiKey, params.id, "likes", query, 100)
        TraktRelatedService.ContentType.SERIES -> api.traktApi.getShowComments(apiKey, params.id, "likes", query, 100)
        TraktRelatedService.ContentType.EPISODE -> {
            // An episode needs both season and episode. If either is null, an
            // IllegalStateException is thrown before any API call.
            val s = params.season ?: throw IllegalStateException("Missing episode season for Trakt comments")
            val e = params.episode ?: throw IllegalStateException("Missing episode number for Trakt comments")
            api.traktApi.getEpisodeComments(apiKey, params.id, s, e, "likes", query, 100)
        }
    }

internal suspend fun searchTraktByTmdb(
    service: TraktRelatedService,
    apiKey: String,
    query: Int,
    type: TraktContentType,
) = service.traktApi.searchById(apiKey, "tmdb", query.toString(), type.traktType)

internal suspend fun searchTraktSourceByTmdb(
    source: TraktSearchSource,
    apiKey: String,
    query: Int,
    type: TraktSearchType,
) = source.traktApi.searchById(apiKey, "tmdb", query.toString(), type.traktType)

internal suspend fun watchProgressRepo_pushProgress(
    self: CatalogRowSync,
    videoId: String,
    progress: WatchProgress,
    profileId: Int,
) {
    // A failure is logged and a pending sync is scheduled for the same profile instead of being
    // rethrown. A success does nothing more.
    self.progressSync.pushProgress(videoId, progress, profileId)
        .onFailure { error ->
            Log.w("WatchProgressRepo", "Failed single progress push; pending mutation retained", error)
            self.schedulePendingSync(profileId)
        }
}

internal suspend fun focusControlsOnVisible(
    visible: MutableState<Boolean>,
    controlsFocusRequester: FocusRequester,
) {
    // Nothing happens while the controls are hidden.
    if (visible.value) {
        // If this first attempt returns false, up to three more direct requestFocus calls follow,
        // 32 ms apart. Any exception from requestFocus counts as false.
        var requested = focusRow(3, controlsFocusRequester)
        var attempts = 0
        // Retry a few times while the controls may not be focusable yet
        while (!requested && attempts < 3) {
            delay(32L)
            requested = runCatching {
                controlsFocusRequester.requestFocus()
            }.getOrDefault(false)
            attempts += 1
        }
        if (requested) {
            // After a success, focus is requested once more 48 ms later, and that outcome is
            // ignored.
            delay(48L)
            runCatching { controlsFocusRequester.requestFocus() }
        }
    }
}

internal suspend fun personDetailViewModel_loadPerson(
    self: SourceParams,
) {
    val context = self.context
    val layoutPreferences = self.layoutPreferences
    val uiState = self.uiState
    // Every path that finishes leaves uiState holding either SourceLoaded or SourceError.
    try {
        val service = self.tmdbMetadataService
        val personId = self.personId
        val includeCrew = self.includeCrew
        val lang = self.tmdbSettingsDataStore.settings.first().language
        // The fetch runs on the service's own dispatcher.
        val person = withContext(service.tmdbDispatcher) {
            service.fetchPersonDetail(personId, lang, includeCrew)
        }
        // A null person becomes a localized error that names the person, and the pattern step is
        // skipped.
        if (person == null) {
            val message = context.getString(R.string.cast_error_load_details_for, self.personName)
            uiState.value = SourceError(message)
            return
        }

        val moviesPattern = layoutPreferences.filterPattern.first()
        val seriesPattern = layoutPreferences.filterPatternScreens.first()
        // The two patterns are resolved for the DETAILS screen. A blank result leaves both credit
        // lists as fetched.
        val pattern = PatternResolver.resolve(moviesPattern, HomeScreen.DETAILS, seriesPattern)

        val finalPerson = if (pattern.isNotBlank()) {
            person.copy(
                movieCredits = MediaUtils.applyPatternToPreviews(pattern, person.movieCredits),
                tvCredits = MediaUtils.applyPatternToPreviews(pattern, person.tvCredits)
            )
        } else person
        uiState.value = SourceLoaded(finalPerson)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other Exception becomes SourceError, and a null message falls back to the generic string.
        val message = e.message ?: context.getString(R.string.error_unknown)
        uiState.value = SourceError(message)
    }
}
