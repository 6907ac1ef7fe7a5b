package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsToggleItem
import com.richflix.tv.R
import kotlinx.coroutines.flow.update

/**
 * A collection setting of the collection editor (ProfileScreenLambda kind 2, keys backdrop, pin_to_top, focus_glow,
 * view_mode, show_all_tab), written from its uses: kind 0 the backdrop image address, kinds 1, 2 and 4 switches, kind
 * 3 the view mode (one mode is named, so it shows it); [editorState] shows them, the view model's state takes a change
 * (its save stores them).
 */
class CollectionSettingItem(
    private val kind: Int,
    private val viewModel: CollectionsEditorViewModel,
    private val editorState: MutableState<CollectionsEditorState>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val collection = editorState.value
        when (kind) {
            0 -> InputField(collection.backdropImageUrl.orEmpty(), { url ->
                viewModel.stateFlow.update { it.copy(backdropImageUrl = url.ifBlank { null }) }
            }, placeholder = stringResource(R.string.collections_editor_backdrop))
            1 -> SettingsToggleItem(stringResource(R.string.collections_editor_pin_to_top), null, collection.pinToTop, {
                viewModel.stateFlow.update { it.copy(pinToTop = !collection.pinToTop) }
            })
            2 -> SettingsToggleItem(stringResource(R.string.collections_editor_focus_glow), null, collection.focusGlowEnabled, {
                viewModel.stateFlow.update { it.copy(focusGlowEnabled = !collection.focusGlowEnabled) }
            })
            3 -> SettingsToggleItem(stringResource(R.string.collections_editor_view_mode), collection.viewMode.name, true, {})
            else -> SettingsToggleItem(stringResource(R.string.collections_editor_show_all_tab), null, collection.showAllTab, {
                viewModel.stateFlow.update { it.copy(showAllTab = !collection.showAllTab) }
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
