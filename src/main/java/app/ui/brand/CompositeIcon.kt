package app.ui.brand

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.media.util.MediaUtils
import app.ui.theme.LocalAppTheme

/** The app's brand images, called from Java by their static names (the sign-in screen's logo). */
object CompositeIcon {
    /** The app's wordmark logo in the theme in force (MediaUtils.getThemeLogoRes: the default one for a theme with none of its own). */
    @JvmStatic
    @Composable
    fun Logo(
        modifier: Modifier,
        contentDescription: String?,
        contentScale: ContentScale,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null,
    ) {
        Image(
            painter = painterResource(MediaUtils.getThemeLogoRes(LocalAppTheme.current)),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
