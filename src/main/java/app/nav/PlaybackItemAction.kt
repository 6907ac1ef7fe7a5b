/*
 * Handles a chosen content item. If PlaybackAvailability accepts it for the current screen state,
 * it navigates to a stream route built with an auto-play value picked from kind; otherwise it
 * shows a short "playback unavailable" toast.
 */
package app.nav

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import app.coroutines2.ComposeUtils
import app.home.ContentItem
import app.state.ScreenState
import app.ui2.PlaybackAvailability
import com.richflix.tv.R

class PlaybackItemAction(
    val state: ScreenState,
    val context: Context,
    val navigator: NavHostController,
    val kind: Int,
) : Function1<ContentItem, Unit> {
    override fun invoke(item: ContentItem) {
        // kind 0 maps to 6, kind 1 to 2, and any other value to 4. For example, the click handler
        // that RouteDestinations builds with kind 2 passes 4.
        val autoPlay = when (kind) {
            0 -> 6
            1 -> 2
            else -> 4
        }
        if (!PlaybackAvailability.isAvailable(state, item)) {
            Toast.makeText(context, R.string.playback_unavailable_message, Toast.LENGTH_SHORT).show()
        } else {
            val route = ComposeUtils.buildStreamRoute(item, autoPlay)
            navigator.navigate(route)
        }
    }
}
