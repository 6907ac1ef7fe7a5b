package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/**
 * The tracking page's Trakt features (TrackingSectionsBuilder's "tracking_trakt_features" item, kind 0,
 * added only while Trakt is enabled): a Trakt group with the Trakt switch ([enabled], focusable through
 * [focusRequester], a click calls [onToggle]). [settings] and [onSelect] are handed in; no line shows
 * what they draw.
 */
class CatalogTab(
    private val enabled: Boolean,
    @Suppress("unused") private val settings: ConnectionInfo,
    private val focusRequester: FocusRequester,
    private val onToggle: () -> Unit,
    @Suppress("unused") private val onSelect: (Any?) -> Unit,
    @Suppress("unused") private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        SettingsGroup(title = stringResource(R.string.trakt_name)) {
            SettingsToggleItem(
                title = stringResource(R.string.trakt_name),
                subtitle = null,
                checked = enabled,
                onClick = onToggle,
                focusRequester = focusRequester,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
