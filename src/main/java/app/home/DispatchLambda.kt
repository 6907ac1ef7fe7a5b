/*
 * Acts as a one-argument function whose behaviour is picked by broadcastTimestamp, with
 * broadcastLevel as the shared input. Modes 0 and 1 pass it to drawGradientBackground. Modes 2 to
 * 4 are predicates comparing it against a map entry's number, a CacheEntry timestamp or a
 * ChannelInfo timestamp. Any other mode draws a card placeholder tinted by it. Each branch casts
 * p1 to the type it expects, so a mismatched argument throws ClassCastException.
 */
package app.home

import app.catalog.CacheEntry
import app.catalog.ChannelInfo

class DispatchLambda(
    val broadcastLevel: Long,
    val broadcastTimestamp: Int
    ) : Function1<Any?, Any?> {

    /**
     * Ignores source and fixes the mode at 3, so instances built this way act as the CacheEntry
     * age check.
     */
    constructor(broadcastLevel: Long, source: Any?) : this(broadcastLevel, 3)

    override fun invoke(p1: Any?): Any {
        when (broadcastTimestamp) {
            0 -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                drawGradientBackground(drawScope, broadcastLevel)
                return Unit
            }

            1 -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                drawGradientBackground(drawScope, broadcastLevel)
                return Unit
            }

            2 -> {
                val keyValue = p1 as Map.Entry<*, *>
                // True when the entry's numeric value is at most broadcastLevel; a value that is
                // not a Number throws.
                return (keyValue.value as Number).toLong() <= broadcastLevel
            }

            3 -> {
                val keyValue = p1 as Map.Entry<*, CacheEntry>
                // With broadcastLevel 10_000, timestamps 7_000, 4_000 and 12_000 give ages 3_000,
                // 6_000 and -2_000, so the check returns false, true and true.
                val age = broadcastLevel - keyValue.value.timestamp
                return age < 0L || age >= 5_000L
            }

            4 -> {
                val channelInfo = p1 as ChannelInfo
                // True only for channels whose timestamp is strictly greater than broadcastLevel.
                return channelInfo.timestamp > broadcastLevel
            }

            else -> {
                // Here broadcastLevel is read as a packed Compose color value and reused for the
                // tint, the poster block and the progress fill.
                val startAlpha = broadcastLevel
                val magnitude = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val width = magnitude.size.width
                val height = magnitude.size.height
                // The card takes 92% of the canvas width unless that would make it taller than 80%
                // of the canvas height, since its height is 0.4 of its width. For a 1000 by 400
                // canvas, min(920, 800) gives an 800 by 320 card at left 100, top 40, with a 213.3
                // poster and a 586.7 text area.
                val contentSize = minOf(0.92f * width, 0.8f * height * 2.5f)

                val cardWidth = contentSize
                val cardHeight = cardWidth * 0.4f
                val cardLeft = (width - cardWidth) * 0.5f
                val cardTop = (height - cardHeight) * 0.5f
                // The corner radius follows the canvas height, not the card height, so it is 20 in
                // the example above.
                val borderWidth = height * 0.05f
                val cornerRadius = androidx.compose.ui.geometry.CornerRadius(borderWidth, borderWidth)
                val posterWidth = cardHeight * 0.6666667f
                val textAreaWidth = cardWidth - posterWidth

                // Rounded card outline used as the clip for everything drawn below
                val shader = androidx.compose.ui.graphics.Path()
                shader.addRoundRect(
                    androidx.compose.ui.geometry.RoundRect(
                        androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset(cardLeft, cardTop), androidx.compose.ui.geometry.Size(cardWidth, cardHeight)),
                        cornerRadius
                    )
                )

                val drawContext = magnitude.drawContext
                val savedSize = drawContext.size
                // This save pairs with the restore in the finally block, so the card clip does not
                // stay on the canvas after this draw.
                drawContext.canvas.save()

                try {
                    drawContext.transform.clipPath(shader)

                    // Without an offset this fills the whole draw area, and the clip trims it to
                    // the card shape as a faint background.
                    magnitude.drawRect(androidx.compose.ui.graphics.Color(startAlpha.toULong()).copy(alpha = 0.2f))
                    magnitude.drawRect(
                        androidx.compose.ui.graphics.Color(startAlpha.toULong()).copy(alpha = 0.5f),
                        androidx.compose.ui.geometry.Offset(cardLeft, cardTop),
                        androidx.compose.ui.geometry.Size(posterWidth, cardHeight)
                    )

                    // In the example the padding is 58.7, so text starts at x 372 and spans 469.3.
                    val textPadding = 0.1f * textAreaWidth
                    val textLeft = cardLeft + posterWidth + textPadding
                    val textWidth = textAreaWidth - textPadding * 2.0f
                    val lineHeight = cardHeight * 0.11f
                    val lineColor = androidx.compose.ui.graphics.Color.White

                    magnitude.drawRoundRect(
                        lineColor.copy(alpha = 0.82f),
                        androidx.compose.ui.geometry.Offset(textLeft, 0.18f * cardHeight + cardTop),
                        androidx.compose.ui.geometry.Size(textWidth * 0.82f, lineHeight),
                        androidx.compose.ui.geometry.CornerRadius(lineHeight, lineHeight)
                    )
                    magnitude.drawRoundRect(
                        lineColor.copy(alpha = 0.4f),
                        androidx.compose.ui.geometry.Offset(textLeft, 0.34f * cardHeight + cardTop),
                        androidx.compose.ui.geometry.Size(textWidth * 0.5f, 0.75f * lineHeight),
                        androidx.compose.ui.geometry.CornerRadius(lineHeight, lineHeight)
                    )
                    magnitude.drawRoundRect(
                        lineColor.copy(alpha = 0.32f),
                        androidx.compose.ui.geometry.Offset(textLeft, 0.47f * cardHeight + cardTop),
                        androidx.compose.ui.geometry.Size(0.68f * textWidth, 0.7f * lineHeight),
                        androidx.compose.ui.geometry.CornerRadius(lineHeight, lineHeight)
                    )

                    // The bar is 4% of the card height but never under 2 pixels, giving 12.8 in
                    // the example.
                    val barHeight = (0.04f * cardHeight).coerceAtLeast(2.0f)
                    val barTop = 0.72f * cardHeight + cardTop

                    magnitude.drawRoundRect(
                        androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.4f),
                        androidx.compose.ui.geometry.Offset(textLeft, barTop),
                        androidx.compose.ui.geometry.Size(textWidth, barHeight),
                        androidx.compose.ui.geometry.CornerRadius(barHeight, barHeight)
                    )
                    // The progress fill is drawn over the dark track at a fixed 48% of its width.
                    magnitude.drawRoundRect(
                        androidx.compose.ui.graphics.Color(startAlpha.toULong()).copy(alpha = 0.95f),
                        androidx.compose.ui.geometry.Offset(textLeft, barTop),
                        androidx.compose.ui.geometry.Size(0.48f * textWidth, barHeight),
                        androidx.compose.ui.geometry.CornerRadius(barHeight, barHeight)
                    )
                    // The last line sits 6% of the card height below the bar's bottom edge.
                    magnitude.drawRoundRect(
                        lineColor.copy(alpha = 0.35f),
                        androidx.compose.ui.geometry.Offset(textLeft, cardHeight * 0.06f + (barTop + barHeight)),
                        androidx.compose.ui.geometry.Size(textWidth * 0.4f, 0.55f * lineHeight),
                        androidx.compose.ui.geometry.CornerRadius(lineHeight, lineHeight)
                    )
                } finally {
                    drawContext.canvas.restore()
                    drawContext.size = savedSize
                }
                return Unit
            }

        }

    }

}

// Packs two floats into one long, the first in the high 32 bits.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
