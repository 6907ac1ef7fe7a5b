package settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/** The playback settings list's fixed pieces (app.ui.CatalogContentBuilder kind 4): its header, the section's title. */
object PlaybackSettingsSingletons {
    val header: @Composable LazyItemScope.() -> Unit = {
        androidx.tv.material3.Text(stringResource(R.string.settings_playback))
    }
}
