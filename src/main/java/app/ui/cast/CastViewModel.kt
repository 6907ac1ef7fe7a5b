package app.ui.cast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tmdb.PersonFetchSuspend
import app.tmdb.TmdbMetadataService
import app.ui.BrowseUiState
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

data class CastUiState(val name: String, val credits: List<CastCredit> = emptyList(), val isLoading: Boolean = true)

/**
 * The person page of the cast_detail route (personId, personName): the person's name, biography and the titles they
 * played in (movies, TV) or made (crew), from TMDB's person details and combined credits (PersonFetchSuspend, nothing
 * while TMDB is off).
 */
@HiltViewModel
class CastViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tmdbMetadataService: TmdbMetadataService,
    private val tmdbSettingsDataStore: TmdbSettingsDataStore,
) : ViewModel() {
    private val personId: Int? = savedStateHandle.get<String>("personId")?.toIntOrNull()

    val uiState = MutableStateFlow(BrowseUiState(savedStateHandle.get<String>("personName").orEmpty()))

    init {
        viewModelScope.launch {
            val id = personId
            val enabled = id != null && tmdbSettingsDataStore.settings.first().enabled
            val details = id?.let { PersonFetchSuspend(1, enabled, tmdbMetadataService, it).invokeSuspend() } as TmdbPersonDetailsResponse?
            val credits = id?.let { PersonFetchSuspend(0, enabled, tmdbMetadataService, it).invokeSuspend() } as TmdbPersonCombinedCreditsResponse?
            val cast = credits?.cast.orEmpty().mapNotNull { it.toCredit() }.distinctBy { it.key }
            val crew = credits?.crew.orEmpty().mapNotNull { it.toCredit() }.distinctBy { it.key }
            uiState.update { it.copy(name = details?.name?.takeIf { n -> n.isNotBlank() } ?: it.name,
                movieCredits = cast.filter { c -> c.mediaType == "movie" }, tvCredits = cast.filter { c -> c.mediaType == "tv" },
                crewCredits = crew, biography = details?.biography?.takeIf { b -> b.isNotBlank() }) }
        }
    }

    /** The credit whose card has focus last (the filmography row's focus reports it). */
    val focusedCredit = MutableStateFlow<CastCredit?>(null)

    fun onCreditFocused(credit: CastCredit) {
        focusedCredit.value = credit
    }

    /** The biography's click: it shows whole, or its first lines again. */
    fun toggleBiography() = uiState.update { it.copy(biographyExpanded = !it.biographyExpanded) }

    private fun TmdbTitle.toCredit(): CastCredit? {
        val id = id ?: return null
        val type = mediaType ?: return null
        val title = (title ?: name)?.takeIf { it.isNotBlank() } ?: return null
        return CastCredit("$type:$id", type, id, title)
    }
}
