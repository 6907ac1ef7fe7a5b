package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.richflix.tv.R
import com.sysalin.tv.domain.model.AppFont

/** The weights of Inter the text styles use. */
private val InterFontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold)
)

/** The font family of [font]. */
internal fun fontFamilyOf(font: AppFont): FontFamily = when (font) {
    AppFont.INTER -> InterFontFamily
}
