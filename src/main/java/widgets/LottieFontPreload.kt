package widgets

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import com.airbnb.lottie.LottieComposition

/**
 * Loads the composition's fonts from [fontAssetsFolder] ("<folder>/<family><extension>", the
 * extension ".ttf" when none is given) ahead of the first frame, with the bold/italic style its
 * style name asks for. Without a folder nothing is loaded; a font that can't be read is skipped.
 */
fun preloadLottieFonts(composition: LottieComposition, context: Context, fontAssetsFolder: String?, fontFileExtension: String?) {
    if (fontAssetsFolder == null) return
    val extension = fontFileExtension ?: ".ttf"
    for (font in composition.fonts.values) {
        try {
            val base = Typeface.createFromAsset(context.assets, "$fontAssetsFolder/${font.family}$extension")
            val styleName = font.style ?: ""
            val italic = styleName.contains("Italic")
            val bold = styleName.contains("Bold")
            val style = when {
                italic && bold -> Typeface.BOLD_ITALIC
                italic -> Typeface.ITALIC
                bold -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
            font.typeface = if (base.style == style) base else Typeface.create(base, style)
        } catch (e: Exception) {
            Log.w("LottiePreload", "Font ${font.family} not loaded", e)
        }
    }
}
