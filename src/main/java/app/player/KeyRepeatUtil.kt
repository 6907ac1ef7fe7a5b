package app.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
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
}
