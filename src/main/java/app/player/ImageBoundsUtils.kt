/*
 * Locates the picture inside dark borders of a bitmap. Pixels become weighted luma, and rows and
 * then columns count as blank while at most 2% of their pixels exceed 28. The result is a
 * symmetric crop given in fractions of width and height.
 */
package app.player

import android.graphics.Bitmap
import android.graphics.RectF

object ImageBoundsUtils {

    fun detectContentBounds(bmp: Bitmap): RectF? {
        val w = bmp.width; val h = bmp.height
        val px = IntArray(w * h)
        bmp.getPixels(px, 0, w, 0, 0, w, h)
        val luma = IntArray(px.size) { i -> (
            ((px[i] shr 16) and 0xFF) * 299 + ((px[i] shr 8) and 0xFF) * 587 + (px[i] and 0xFF) * 114
        ) / 1000 }
        var top = 0; while (top < h && rowBlank(w,top,luma)) top++
        if (top >= h) return null
        var bot = h; while (bot>top && rowBlank(w,bot-1,luma)) bot--
        var left = 0; while (left < w && colBlank(luma,w,left,top,bot)) left++
        var right = w; while (right>left && colBlank(luma,w,right-1,top,bot)) right--
        if (right - left < w * 0.4f || bot - top < h * 0.4f) return null
        // Crop the same amount from both sides of each axis, using the smaller margin.
        val marginY = minOf(top, h - bot)
        val marginX = minOf(left, w - right)
        // With h=1000, top=100 and bot=950 the margins are 100 and 50, so the rect spans 0.05 to
        // 0.95 vertically.
        return RectF(marginX.toFloat()/w, marginY.toFloat()/h, (w-marginX).toFloat()/w, (h-marginY).toFloat()/h)
    }

    fun rowBlank(w: Int, y: Int, lum: IntArray): Boolean {
        var nb = 0; val lim = (w * 0.02f).toInt()
        for (x in 0 until w) { if (lum[y*w+x] > 28) nb++; if (nb > lim) return false }; return true
    }
    fun colBlank(lum: IntArray, w: Int, x: Int, top: Int, bot: Int): Boolean {
        var nb = 0; val lim = ((bot-top) * 0.02f).toInt()
        for (y in top until bot) { if (lum[y*w+x] > 28) nb++; if (nb > lim) return false }; return true
    }

    /**
     * For an even size this takes the upper of the two middle values, and an empty list throws.
     */
    fun median(list: List<Float>) = list.sorted()[list.size/2]
}
