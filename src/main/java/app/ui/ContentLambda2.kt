/*
 * Dispatches a four-argument call to one of five bodies chosen by a fixed kind. Kinds 1 and 2 draw
 * content inside an animated-content scope. Kinds 0 and 3 cast their arguments and return Unit.
 * Every other kind builds and returns a ContentFlowState. Each argument is cast to the type its
 * branch needs, so a wrong argument type throws ClassCastException.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.logging.Logger
import app.ui.ImageValue
import ui.common.ContentFlowState
import ui.common.ContentRepository
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppTypography
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.layout.fillMaxSize

/**
 * kind is fixed at construction and picks the branch for every call.
 */
class ContentLambda2(
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The result is Unit for kinds 0 to 3 and a new ContentFlowState for any other kind, including
     * negative ones.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast still runs, so a non-String first argument throws even though the value
                // is discarded.
                val unused = first as String
                return Unit
            }
            1 -> {
                val scope = first as AnimatedContentScope
                val item = second as ImageValue
                val composer = third as Composer
                // When the item's display value is null, its raw value becomes the image source.
                val text = item.displayValue ?: item.value
                // Loads the image to fill the available space, centred and cropped.
                coil3.compose.bridge.AsyncImageBridge.AsyncImage(
                    text, null, androidx.compose.ui.Modifier.fillMaxSize(), null, null, androidx.compose.ui.Alignment.Center, androidx.compose.ui.layout.ContentScale.Crop, 0.0f,
                    null, 0, false, composer, 1769904, 0, 1944,
                )
                return Unit
            }
            2 -> {
                val scope = first as AnimatedContentScope
                val currentLabel = second as String
                val composer = third as Composer
                val intValue = fourth as Int
                // Typography is read from the current composition through LocalAppTypography, and
                // the label text style comes from it.
                val typography = androidx.compose.runtime.bridge.consume(composer, LocalAppTypography) as AppTypography
                // The text's flag argument comes from the fourth argument shifted right by three
                // and masked with 0xe; for example 16 becomes 2.
                androidx.compose.material3.bridge.TextBridge.Text(
                    currentLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    typography.label, composer, intValue shr 3 and 0xe, 3072, 57342,
                )
                return Unit
            }
            3 -> {
                val scope = first as AnimatedContentScope
                val it = second as NavBackStackEntry
                return Unit
            }
            else -> {
                // The four arguments are passed in order as coroutine context, Android context,
                // repository and logger.
                val context = first as CoroutineContext
                val context1 = second as Context
                val repository = third as ContentRepository
                val logger = fourth as Logger
                return ContentFlowState(context, context1, repository, logger)
            }
        }
    }
}
