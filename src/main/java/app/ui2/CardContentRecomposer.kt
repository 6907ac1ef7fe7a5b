package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.bridge.updateChangedFlags
import com.sysalin.tv.domain.model.CardDepthStyle

/** CardContent's restart lambda: recomposing the scope calls it again with the same arguments. */
class CardContentRecomposer(
    private val imageRequest: coil3.request.ImageRequest,
    private val imageUrl: String?,
    private val blurred: Boolean,
    private val placeholder: androidx.compose.ui.graphics.painter.Painter,
    private val imageWidth: Float,
    private val cardHeight: Float,
    private val shape: androidx.compose.foundation.shape.RoundedCornerShape,
    private val depthStyle: CardDepthStyle,
    private val title: String,
    private val titleStyle: androidx.compose.ui.text.TextStyle,
    private val hasFocus: Boolean,
    private val metaLine: String?,
    private val secondaryLine: String?,
    private val statusText: String,
    private val badgeColor: Long,
    private val showBadge: Boolean,
    private val progressFraction: Float,
    private val showProgress: Boolean,
    private val onImageError: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        CardContent(imageRequest, imageUrl, blurred, placeholder, imageWidth, cardHeight, shape, depthStyle, title,
            titleStyle, hasFocus, metaLine, secondaryLine, statusText, badgeColor, showBadge, progressFraction,
            showProgress, onImageError, composer, updateChangedFlags(changed or 1))
    }
}
