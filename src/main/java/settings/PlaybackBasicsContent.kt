/*
 * Renders the playback basics section as a column of three text lines: the autoplay mode, whether
 * autoplay is enabled and whether auto-next is enabled, each read from the AutoplaySettings given
 * at construction. invoke ignores the item scope and passes only the lowest bit of changed on to
 * that content.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.ui.settings.PlaybackSettingsViewModel
import com.sysalin.tv.data.local.AutoplaySettings
import kotlinx.coroutines.CoroutineScope

/**
 * The playback settings list's "playback_basics" section (app.ui.CatalogContentBuilder kind 4), written from its
 * use: the autoplay settings' play mode, autoplay and auto-next values. The other arguments are handed in only.
 */
@Suppress("unused")
class PlaybackBasicsContent(
    private val settings: AutoplaySettings,
    private val focusRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PlaybackSettingsViewModel,
    private val playbackState: State<*>,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The content is built once per instance, so the text reflects the settings as they were when
     * this object was made.
     */
    private val content: @Composable () -> Unit = {
        Column {
            // Each value appears as its toString, which for the booleans is the word true or
            // false.
            androidx.tv.material3.Text(settings.autoplayMode.toString())
            androidx.tv.material3.Text(settings.autoplayEnabled.toString())
            androidx.tv.material3.Text(settings.autoNextEnabled.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
