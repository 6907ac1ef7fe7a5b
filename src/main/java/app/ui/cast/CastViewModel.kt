package app.ui.cast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tmdb.PersonFetchSuspend
import app.tmdb.TmdbMetadataService
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.remote.api.TmdbPersonCombinedCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbPersonDetailsResponse
import com.sysalin.tv.data.remote.api.TmdbTitle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One title of a person's credits; [key] is unique in the list, [mediaType] is "movie" or "tv". */
data class CastCredit(val key: String, val mediaType: String, val id: Int, val title: String)

data class CastUiState(val name: String, val credits: List<CastCredit> = emptyList(), val isLoading: Boolean = true, val biography: String? = null)

/**
 * The person page of the cast_detail route (personId, personName, preferCrew): the person's name, biography and the titles they
 * played in or made, from TMDB's person details and combined credits (PersonFetchSuspend, nothing while TMDB is
 * off); preferCrew puts the crew titles first.
 */
@HiltViewModel
class CastViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tmdbMetadataService: TmdbMetadataService,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
) : ViewModel() {
    private val personId: Int? = savedStateHandle.get<String>("personId")?.toIntOrNull()
    private val preferCrew: Boolean = savedStateHandle.get<String>("preferCrew").toBoolean()

    val uiState = MutableStateFlow(CastUiState(savedStateHandle.get<String>("personName").orEmpty()))

    init {
        viewModelScope.launch {
            val id = personId
            val enabled = id != null && tmdbSettingsDataStore.settings.first().enabled
            val details = id?.let { PersonFetchSuspend(1, enabled, tmdbMetadataService, it).invokeSuspend() } as TmdbPersonDetailsResponse?
            val credits = id?.let { PersonFetchSuspend(0, enabled, tmdbMetadataService, it).invokeSuspend() } as TmdbPersonCombinedCreditsResponse?
            val cast = credits?.cast.orEmpty().mapNotNull { it.toCredit() }
            val crew = credits?.crew.orEmpty().mapNotNull { it.toCredit() }
            val ordered = (if (preferCrew) crew + cast else cast + crew).distinctBy { it.key }
            uiState.update { it.copy(name = details?.name?.takeIf { n -> n.isNotBlank() } ?: it.name, credits = ordered, isLoading = false, biography = details?.biography?.takeIf { b -> b.isNotBlank() }) }
        }
    }

    private fun TmdbTitle.toCredit(): CastCredit? {
        val id = id ?: return null
        val type = mediaType ?: return null
        val title = (title ?: name)?.takeIf { it.isNotBlank() } ?: return null
        return CastCredit("$type:$id", type, id, title)
    }
}
