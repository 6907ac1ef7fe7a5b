package splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/**
 * The startup splash: the profile's colour (black without one), the profile background image
 * when there is one (cached under its key), a darkening gradient unless skipped, and the brand
 * wordmark in the middle when one is given.
 */
@Composable
fun StartupSplash(
    profileColorHex: String?,
    backgroundUrl: String?,
    backgroundCacheKey: String?,
    skipGradient: Boolean,
    brandWordmarkRes: Int?,
    modifier: Modifier = Modifier,
) {
    // A hex that does not parse counts as no colour.
    val baseColor = profileColorHex
        ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: Color.Black
    Box(modifier = modifier.fillMaxSize().background(baseColor)) {
        if (backgroundUrl != null) {
            val request = ImageRequest.Builder(LocalContext.current)
                .data(backgroundUrl)
                .memoryCacheKey(backgroundCacheKey)
                .diskCacheKey(backgroundCacheKey)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        if (!skipGradient) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))),
            )
        }
        if (brandWordmarkRes != null) {
            Image(
                painter = painterResource(brandWordmarkRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
