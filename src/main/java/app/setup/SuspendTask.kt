/*
 * Two suspend extensions that keep screen state in step with remote calls. signIn marks the
 * account state as loading, asks authManager to sign in, and on success pulls remote data and
 * calls AccountViewModel.onSignedIn before clearing the loading flag. fetchMetadataInfo chooses a
 * tmdbService lookup by source type and keeps only the release-date bounds of the result.
 */
package app.setup

import android.util.Log
import app.addons.ui.AddonInstallViewModel
import com.sysalin.tv.core.server.TmdbSourceMetadataInfo
import com.sysalin.tv.core.server.TmdbSourceMetadataRequest
import com.sysalin.tv.domain.model.TmdbCollectionSourceType
import kotlinx.coroutines.flow.update

/** Signs in, pulls remote data, then triggers onSignedIn. */
suspend fun AccountViewModel.signIn(email: String, password: String) {
    // Clearing the error here means the screen shows loading, not a stale message from an earlier
    // try.
    _state.update { it.copy(isLoading = true, error = null) }
    // Both branches set isLoading back to false; a sign-in failure is shown through
    // toErrorMessage.
    authManager.signIn(email, password).fold(
        onSuccess = {
            // A failed pull is only logged; the signed-in flow continues.
            pullRemoteData()
                .onFailure { e ->
                    Log.e("AccountViewModel", "signIn: pullRemoteData failed, continuing signed-in flow", e)
                }
            AccountViewModel.onSignedIn(this)
            _state.update { it.copy(isLoading = false) }
        },
        onFailure = { e ->
            _state.update { it.copy(isLoading = false, error = e.toErrorMessage()) }
        }
    )
}

/**
 * Fetches TMDB metadata for the given source. Returns `null` for `DISCOVER`
 * sources or when the lookup fails.
 */
suspend fun AddonInstallViewModel.fetchMetadataInfo(
    sourceType: TmdbCollectionSourceType,
    request: TmdbSourceMetadataRequest,
): TmdbSourceMetadataInfo? {
    // Any exception from a lookup is caught and ends in a null result through getOrElse.
    val source = runCatching {
        when (sourceType) {
            TmdbCollectionSourceType.LIST -> tmdbService.getListMetadata(request.tmdbId)
            TmdbCollectionSourceType.COLLECTION -> tmdbService.getCollectionMetadata(request.tmdbId)
            TmdbCollectionSourceType.COMPANY -> tmdbService.getCompanyMetadata(request.tmdbId)
            TmdbCollectionSourceType.NETWORK -> tmdbService.getNetworkMetadata(request.tmdbId)
            // PERSON and DIRECTOR share the same person lookup.
            TmdbCollectionSourceType.PERSON,
            TmdbCollectionSourceType.DIRECTOR -> tmdbService.getPersonMetadata(request.tmdbId)
            // This return leaves the whole function, not only the runCatching block, so no lookup
            // runs.
            TmdbCollectionSourceType.DISCOVER -> return null
        }
    }.getOrElse { return null }

    // Only the release-date bounds of the fetched metadata are kept.
    return TmdbSourceMetadataInfo(
        releaseDateGte = source.releaseDateGte,
        releaseDateLte = source.releaseDateLte,
    )
}
