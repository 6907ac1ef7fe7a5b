package app.plugins

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.scrapers.ScraperClicked
import com.sysalin.tv.domain.model.ScraperInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The plugins screen's view model: takes the screen's events. A click on a scraper's row flips
 * whether that scraper is enabled; its switch sets it. Nothing in the code feeds the scraper list yet, so it starts empty.
 */
@HiltViewModel
class CatalogToggle @Inject constructor() : ViewModel() {
    private val mutableScrapers = MutableStateFlow<List<ScraperInfo>>(emptyList())
    val scrapers: StateFlow<List<ScraperInfo>> = mutableScrapers.asStateFlow()

    /** Whether plugins are on; off until the plugins list's action row (EntriesLambda kind 3) turns them on. */
    private var enabled by mutableStateOf(false)

    fun isEnabled(): Boolean = enabled

    fun enable() {
        enabled = true
    }

    fun onEvent(event: Any) {
        when (event) {
            is ScraperClicked -> mutableScrapers.update { list ->
                list.map { if (it.id == event.id) it.copy(enabled = !it.enabled) else it }
            }
            is ScraperToggleEvent -> mutableScrapers.update { list ->
                list.map { if (it.id == event.id) it.copy(enabled = event.enabled) else it }
            }
        }
    }
}
