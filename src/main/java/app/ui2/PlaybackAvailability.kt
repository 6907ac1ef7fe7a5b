package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.home.ContentItem
import app.home.InProgressItem
import app.home.NextUp
import app.state.ScreenState

/** Provides the playback availability state to a subtree and answers it for continue-watching items. */
object PlaybackAvailability {
    private val LocalScreenState = staticCompositionLocalOf { ScreenState() }

    @JvmStatic
    fun local(): ProvidableCompositionLocal<ScreenState> = LocalScreenState

    /** The state the navigation graph reads: the same local as [local]. */
    @JvmStatic
    fun authLocal(): ProvidableCompositionLocal<ScreenState> = LocalScreenState

    @Composable
    @JvmStatic
    fun Content(content: @Composable () -> Unit) {
        val state = remember { ScreenState() }
        CompositionLocalProvider(LocalScreenState provides state, content = content)
    }

    /** An item in progress can always be resumed; a next-up episode only once it has aired. */
    @JvmStatic
    fun isAvailable(state: ScreenState, item: ContentItem): Boolean = when (item) {
        is InProgressItem -> true
        is NextUp -> item.info.hasAired
    }
}
