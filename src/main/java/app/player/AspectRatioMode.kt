package app.player

import androidx.annotation.StringRes
import com.richflix.tv.R

/**
 * How the video fills the player's view (AspectRatioUtils.computeScale gives each one's scale);
 * the aspect button steps through the entries in this order and wraps around.
 */
enum class AspectRatioMode(@StringRes val labelRes: Int) {
    FIT(R.string.player_aspect_fit),
    STRETCH(R.string.player_aspect_stretch),
    FILL(R.string.player_aspect_fill),
    FILL_HEIGHT(R.string.player_aspect_fill_height),
    ZOOM_115(R.string.player_aspect_zoom_115),
    ZOOM_133(R.string.player_aspect_zoom_133),
    VERTICAL_FILL(R.string.player_aspect_vertical_fill),
    HORIZONTAL_FILL(R.string.player_aspect_horizontal_fill),
}
