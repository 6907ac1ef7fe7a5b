/*
 * Draws a tinted diagonal gradient behind the home screen and crossfades from the previous tint to
 * the current one. ArtworkBackdrop keeps a (previous, current) tint pair, a crossfade target and
 * an accent-keyed tint cache in remembered state, and a LaunchedEffect hands all of them to
 * loadBackdropColors. resolveArtworkTint builds a fallback tint from the title and the accent
 * colour, then moves to the IO dispatcher for image extraction when a non-blank URL exists.
 * normalizeTint keeps tints opaque and away from extremes, and drawFocusGradient paints them.
 */
package app.home

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.isPlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun ArtworkBackdrop(
    artworkProvider: () -> BackdropArtwork?,
    enabled: Boolean,
    onLoadStarted: () -> Unit = {},
    onLoadFinished: () -> Unit = {},
    modifier: Modifier,
) {
    // Returning before any remember or effect means a disabled backdrop starts no loading and
    // keeps no state.
    if (!enabled) return

    val context = LocalContext.current
    val baseColor = LocalAppColors.current.accent
    // Access-ordered cache of resolved artwork tints, reset when the base colour changes.
    val colorCache = remember(baseColor) { ArtworkColorCache(256, 0.75f, true) }
    // Pair of (previous, current) tints that are crossfaded.
    val color = remember { mutableStateOf(Color.Transparent to Color.Transparent) }
    val previousVisible = remember { mutableIntStateOf(0) }
    // Target for the crossfade: 0 shows only the previous tint and 1 only the current one.
    val transition = remember { mutableFloatStateOf(0f) }

    // Eases toward the target over 400 ms, and the two layer alphas are derived from this
    // progress.
    val transitionProgress by animateFloatAsState(
        targetValue = transition.floatValue,
        animationSpec = tween(400),
        label = "classicFocusGradientCrossfade",
    )

    // Restarts loading whenever the context or accent changes, which also coincides with the cache
    // being recreated.
    LaunchedEffect(context, baseColor) {
        loadBackdropColors(
            artworkProvider,
            onLoadStarted,
            onLoadFinished,
            colorCache,
            previousVisible,
            color,
            transition,
            context,
            baseColor,
        )
    }

    val previousTint = color.value.first
    val currentTint = color.value.second
    val previousAlpha = 1f - transitionProgress
    val currentAlpha = transitionProgress
    // Skips the Box entirely when neither layer would be visible, for example at progress 0 with a
    // transparent previous tint.
    if ((previousTint == Color.Transparent || previousAlpha < 0.005f) &&
        (currentTint == Color.Transparent || currentAlpha < 0.005f)
    ) return

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Layers below 0.005 alpha, or with a transparent tint, are not composed at all.
        if (previousTint != Color.Transparent && previousAlpha >= 0.005f) {
            Canvas(modifier = Modifier.fillMaxSize().graphicsLayer { alpha = previousAlpha }) {
                drawFocusGradient(previousTint)
            }
        }

        if (currentTint != Color.Transparent && currentAlpha >= 0.005f) {
            Canvas(modifier = Modifier.fillMaxSize().graphicsLayer { alpha = currentAlpha }) {
                drawFocusGradient(currentTint)
            }
        }
    }
}

/**
 * Returns either ArtworkTint(tint, true) or whatever extractArtworkTint yields, with the title
 * tint passed in as its fallback.
 */
suspend fun resolveArtworkTint(context: Context, artwork: BackdropArtwork, baseColor: Color): Any? {
    val title = artwork.title
    val tint = if (title.isBlank()) {
        normalizeTint(baseColor)
    } else {
        // Stable hue derived from the title so each item gets its own colour.
        val hue = ((title.hashCode().toLong() and 0xffffffffL) % 360L).toFloat()
        normalizeTint(lerp(baseColor, Color.hsv(hue, 0.58f, 0.82f), 0.58f))
    }
    val imageUrl = artwork.imageUrl
    if (imageUrl != null) {
        // A blank URL is treated like a missing one and falls through to the title tint.
        val url = if (imageUrl.isBlank()) null else imageUrl
        if (url != null) {
            return withContext(Dispatchers.IO) { extractArtworkTint(context, url, tint) }
        }
    }
    return ArtworkTint(tint, true)
}

fun DrawScope.drawFocusGradient(color: Color) {
    if (color == Color.Transparent) return
    // Only the right 71% of the canvas is painted, so the left side stays untouched.
    val gradientStart = size.width * 0.29f
    // The colour stays transparent for the first 42% of the diagonal, then rises from 0.16 to 0.44
    // alpha.
    val brush = Brush.linearGradient(
        0f to Color.Transparent,
        0.42f to Color.Transparent,
        0.66f to color.copy(alpha = 0.16f),
        0.84f to color.copy(alpha = 0.3f),
        1f to color.copy(alpha = 0.44f),
        start = Offset(size.width * 0.12f, 0f),
        end = Offset(size.width, size.height * 0.82f),
    )
    drawRect(
        brush = brush,
        topLeft = Offset(gradientStart, 0f),
        size = Size(size.width - gradientStart, size.height),
    )
}

fun CatalogRowState.isPlaceholderRow(): Boolean {
    val loading = isLoading
    val firstId = catalog.items.firstOrNull()?.id
    // An empty item list passes a null id to isPlaceholder.
    return loading && isPlaceholder(firstId)
}

// Forces the tint opaque and pulls very dark or very bright colours towards the middle.
fun normalizeTint(color: Color): Color {
    var opaque = color.copy(alpha = 1f)
    // Pure black has luminance 0, so it is mixed 34% toward white, while colours above 0.72 are
    // mixed 32% toward black.
    if (opaque.luminance() < 0.16f) {
        opaque = lerp(opaque, Color.White, 0.34f)
    } else if (opaque.luminance() > 0.72f) {
        opaque = lerp(opaque, Color.Black, 0.32f)
    }
    return opaque.copy(alpha = 1f)
}
