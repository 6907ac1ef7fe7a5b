package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.settings.PlaybackSettingsViewModel
import com.sysalin.tv.data.local.AutoplaySettings
import kotlinx.coroutines.CoroutineScope

/**
 * The playback settings list's "subtitles_audio" section (app.ui.CatalogContentBuilder kind 4), written from its
 * use: the settings' subtitle mode and subtitle auto-select values. The other arguments are handed in only.
 */
@Suppress("unused")
class SubtitlesAudioContent(
    private val settings: AutoplaySettings,
    private val coroutineScope: CoroutineScope,
    private val viewModel: PlaybackSettingsViewModel,
    private val sixth: MutableState<Any?>,
    private val seventh: MutableState<Any?>,
    private val eighth: MutableState<Any?>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Column {
            androidx.tv.material3.Text(settings.subtitleMode.toString())
            androidx.tv.material3.Text(settings.autoSelectSubtitles.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
