package app.ui.brand

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.richflix.tv.R

/** The app's brand images, called from Java by their static names (the sign-in screen's logo). */
object CompositeIcon {
    /** The app's wordmark logo (the default one, as for a theme with no wordmark of its own). */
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
            painter = painterResource(R.drawable.app_logo_wordmark),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
