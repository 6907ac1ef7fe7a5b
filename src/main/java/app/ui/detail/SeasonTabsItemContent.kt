package app.ui.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import app.player.SeasonTabs

/**
 * The detail page's "season_tabs" row: the season tabs (app.player.SeasonTabs) inside [padding]; a
 * click selects the season through [onSeasonSelected]. The selected tab carries
 * [seasonTabsFocusRequester]; up goes to the hero ([heroFocusRequester]), down to the content below
 * ([contentFocusRequester]). Whether the row holds focus is kept in [rowFocused]. [section] (the
 * page's saved section) is not read here.
 */
class SeasonTabsItemContent(
    val padding: PaddingValues,
    val seasons: List<Int>,
    val selectedSeason: Int,
    val onSeasonSelected: (Any?) -> Unit,
    val seasonTabsFocusRequester: FocusRequester,
    val heroFocusRequester: FocusRequester,
    val contentFocusRequester: FocusRequester,
    val rowFocused: MutableState<Any?>,
    val section: MutableState<Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(
                modifier = Modifier.padding(padding)
                    .focusProperties {
                        up = heroFocusRequester
                        down = contentFocusRequester
                    }
                    .onFocusChanged { rowFocused.value = it.hasFocus },
            ) {
                SeasonTabs(seasons, selectedSeason, seasonTabsFocusRequester) { onSeasonSelected(it) }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
