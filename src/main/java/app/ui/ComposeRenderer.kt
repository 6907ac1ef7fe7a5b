package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.ui.settings.AnimeSkipRepo
import app.ui.settings.AnimeSkipUiState
import app.ui.settings.InfoDialog
import app.ui.settings.SettingsChoiceItem
import app.ui.settings.valueOrDash
import com.richflix.tv.R

/**
 * Settings rows drawn in a lazy list, picked by [kind] and written from their uses (app.ui.detail.MultiLambda
 * kind 14, the Anime Skip page): 8 is the on/off switch (its repository, its state, the focus requester it takes),
 * 9 the client ID (the ID's state, the page state, the flag whose setting opens the client ID dialog); 6 the plugins
 * page's toggle row while plugins are off (SwitchLambda kind 14: the plugins view model, the scraper settings' state); from
 * app.ui.settings.HomeSectionsLambda: 12 the trailer target's hero-media option (the current target, the pick's
 * callback, the focus callback), selected when it is the current target; 13 (the PrivaVia switch) and 20 (the TMDB
 * switch), whose rows no line shows, draw nothing.
 */
class ComposeRenderer(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (kind) {
            8 -> {
                val repo = first as AnimeSkipRepo
                val uiState = second as State<AnimeSkipUiState>
                Box(modifier = Modifier.focusRequester(third as FocusRequester)) {
                    SettingsChoiceItem(
                        title = stringResource(R.string.animeskip_title),
                        subtitle = stringResource(R.string.settings_animeskip_subtitle),
                        checked = uiState.value.enabled,
                        onCheckedChange = repo::setEnabled,
                    )
                }
            }
            9 -> {
                val clientId = first as State<String>
                val showDialog = third as MutableState<Any?>
                InfoDialog(stringResource(R.string.animeskip_dialog_title), valueOrDash(clientId.value, true)) { showDialog.value = true }
            }
            6 -> app.scrapers.CatalogToggleRow(second as app.scrapers.ScraperSettingsState, first as app.plugins.CatalogToggle, true)
            12 -> {
                val option = com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget.HERO_MEDIA
                app.ui.settings.SettingsNavigationItem(
                    title = option.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
                    subtitle = null,
                    selected = option == first,
                    onClick = { (second as (Any?) -> Any?)(option) },
                    onFocus = { (third as () -> Any?)() }
                )
            }
            13, 20 -> Unit
            else -> throw IllegalArgumentException("ComposeRenderer kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
