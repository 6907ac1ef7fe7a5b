package app.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

/** Small helpers of the player's key handling. */
object KeyRepeatUtil {
    /**
     * Seek step in ms for a held D-pad key, growing with the hold as the player's remote handler
     * does: repeatCount 0-1 gives 3000, 2-5 gives 5000, 6-11 gives 8000 and 12 or more 12000;
     * negative when seeking backward.
     */
    @JvmStatic
    fun seekStep(repeatCount: Int, forward: Boolean): Int {
        val step = when {
            repeatCount >= 12 -> 12000
            repeatCount >= 6 -> 8000
            repeatCount >= 2 -> 5000
            else -> 3000
        }
        return if (forward) step else -step
    }

    /**
     * Whether a failed load should exclude its track for a while (HttpRetryLoadErrorPolicy): only
     * when a track fallback is available, the load was media data, and the HTTP status is one of
     * the policy's terminal ones (400, 401, 403, 404, 410), which retrying would not mend.
     */
    @JvmStatic
    fun shouldExcludeTrack(responseCode: Int?, dataType: Int, trackFallbackAvailable: Boolean): Boolean {
        if (!trackFallbackAvailable || dataType != androidx.media3.common.C.DATA_TYPE_MEDIA) return false
        return when (responseCode) {
            400, 401, 403, 404, 410 -> true
            else -> false
        }
    }

    /**
     * A track row that gains focus becomes the selected one (StateResetCallback): the selection
     * holder takes the row's track id.
     */
    @JvmStatic
    fun updateSelection(selectedIndex: androidx.compose.runtime.MutableState<Int?>, trackId: Int) {
        selectedIndex.value = trackId
    }

    /**
     * The post-play trailer button (PostPlayTrailerOverlay): [painter]'s image and [text] in a row that
     * carries [textColor] (its focus requester) and calls [onClick] when clicked.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun PostPlayButton(
        text: String,
        painter: AsyncImagePainter,
        width: Boolean,
        onClick: () -> Unit,
        textColor: FocusRequester,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier.focusRequester(textColor).clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter, contentDescription = null)
            Text(text, color = LocalAppColors.current.textPrimary)
        }
    }

    /**
     * The external player's auto-next notice (ProfileScreenContent, while the playback tracker holds a
     * prompt), worked out from its caller: when [visible], [modifier]'s area shows the poster at
     * [posterUrl] and the prompt's texts ([heading], [title], [seasonEpisode], [nextTitle]) over the
     * app's background. The caller leaves [unused] at its default; no line shows its type or role.
     */
    @JvmStatic
    @Composable
    fun AutoNextOverlay(
        visible: Boolean,
        heading: String,
        title: String,
        seasonEpisode: String?,
        nextTitle: String,
        posterUrl: String?,
        @Suppress("UNUSED_PARAMETER") unused: Any? = null,
        modifier: Modifier = Modifier,
    ) {
        if (!visible) return
        val colors = LocalAppColors.current
        Box(modifier.background(colors.background.copy(alpha = 0.9f)), contentAlignment = Alignment.Center) {
            Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small), verticalAlignment = Alignment.CenterVertically) {
                if (posterUrl != null) {
                    AsyncImage(posterUrl, contentDescription = null)
                }
                Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                    Text(heading, color = colors.textSecondary)
                    Text(title, color = colors.textPrimary)
                    if (seasonEpisode != null) Text(seasonEpisode, color = colors.textSecondary)
                    Text(nextTitle, color = colors.textPrimary)
                }
            }
        }
    }
}
