package app.ui.image

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Blurs card artwork: the bitmap is scaled down by [factor] and back up with filtering, which
 * smooths it out at little cost.
 */
class ArtworkBlurTransformation(private val factor: Int = 8) : Transformation() {
    override val cacheKey: String = "artwork_blur_$factor"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val small = Bitmap.createScaledBitmap(
            input,
            (input.width / factor).coerceAtLeast(1),
            (input.height / factor).coerceAtLeast(1),
            true,
        )
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
