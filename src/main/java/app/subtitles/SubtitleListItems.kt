package app.subtitles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.player.PanelButton
import com.sysalin.tv.domain.model.Subtitle

/**
 * The addon subtitles of the player's subtitle list (app.player.SubtitleSelectionList): one row
 * per subtitle in [subtitles], named by its language, that picks it through [onSelect]. The other
 * callbacks are the list's, held for its rows; the rows here use only [onSelect].
 */
class SubtitleListItems(
    private val subtitles: List<*>,
    private val subtitlesByAddon: Map<*, *>,
    private val onDismiss: Function0<*>,
    private val onRetry: Function0<*>,
    private val onSelect: Function1<*, *>,
    private val onAddonSelect: Function2<*, *, *>,
    private val onLanguageSelect: Function2<*, *, *>,
    private val onAction: Function1<*, *>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val select = onSelect as (Any?) -> Any?
        scope.items(subtitles.filterIsInstance<Subtitle>(), key = { it.id }) { subtitle ->
            PanelButton(
                label = Subtitle.languageCodeToName(subtitle.lang),
                onClick = { select(subtitle) },
                selected = false,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
