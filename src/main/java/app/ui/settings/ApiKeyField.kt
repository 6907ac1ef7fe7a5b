package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.catalog.CatalogIdle
import com.richflix.tv.R
import app.home.HomeViewModel
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TmdbSettings
import kotlinx.coroutines.flow.first

/**
 * A settings list row that opens an entry dialog by setting [dialogState] to true: [kind] 0 is the
 * PrivaVia API key row ([uiState] holds a PrivaViaSettingsUiState), kind 1 the TMDB language row ([uiState] holds
 * the TmdbSettings; the row shows its language).
 * Its static members are the home item actions stored here in the first commit.
 */
class ApiKeyField(
    val uiState: State<Any?>,
    val dialogState: MutableState<Any?>,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Row() }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Row() {
        when (kind) {
            0 -> {
                val state = uiState.value as PrivaViaSettingsUiState
                SettingsCard(
                    title = stringResource(R.string.privavia_api_key),
                    subtitle = state.apiKey.ifEmpty { null },
                    onClick = { dialogState.value = true },
                )
            }
            else -> SettingsCard(
                title = stringResource(R.string.tmdb_language),
                subtitle = languageLabel((uiState.value as TmdbSettings).language),
                onClick = { dialogState.value = true },
            )
        }
    }

    companion object {
        /** Saves [preview] to the library. */
        @JvmStatic
        fun saveItem(viewModel: HomeViewModel, preview: MetaPreview) {
            viewModel.libraryRepository.saveItem(preview)
        }

        /** Removes [preview] from the library. */
        @JvmStatic
        fun removeItem(viewModel: HomeViewModel, preview: MetaPreview) {
            viewModel.libraryRepository.removeItem(preview)
        }

        /** Asks the addons for [preview]'s meta again (dropping the cached copy) and waits for the first answer. */
        @JvmStatic
        suspend fun syncPreview(owner: HomeViewModel, preview: MetaPreview): Any? {
            owner.metaRepository.fetchFlow(preview.apiType, preview.id).first { it !is CatalogIdle }
            return Unit
        }
    }
}
