/*
 * Draws a scrolling placeholder of rounded cards whose scroll offset comes from fraction, with
 * every size derived from the draw area. Variant 0 moves rows of five columns upward, two rows in
 * color1 then one in color2; any other variant draws three bands, sliding the middle one left in
 * color1 between two fixed color2 bands. Cards wholly outside the area are skipped.
 */
package app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class LayoutPreviewDrawer(
    private val variant: Int,
    private val color1: Long,
    private val fraction: Float,
    private val color2: Long,
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        when (variant) {
            0 -> {
                val drawScope = scope
                val width = drawScope.size.width
                val height = drawScope.size.height
                // Spacing is 2.5% of the width, and five columns share what six gaps leave: width
                // 400 gives spacing 10, columns 68 wide, rows 95.2 high and a row step of 105.2.
                val spacing = width * 0.025f
                val columnWidth = (width - 6 * spacing) / 5f
                val rowHeight = columnWidth * 1.4f
                val stepY = rowHeight + spacing
                val cornerRadius = packFloats(height * 0.015f, height * 0.015f)
                // At fraction 1 the grid shifts exactly three row steps, one full period of the
                // color pattern, so that frame matches the frame at 0.
                val totalShift = fraction * stepY * 3f
                // Five extra rows cover the rows that scroll off the top: height 800 with step
                // 105.2 gives 7 + 5 = 12.
                val maxSteps = (height / stepY).toInt() + 5
                if (maxSteps >= 0) {
                    var step = 0
                    while (true) {
                        val baseY = spacing + step * stepY
                        val drawY = baseY - totalShift
                        // With a shift of 157.8, row 0 ends at -52.6 and is not drawn.
                        if (drawY + rowHeight > 0f && drawY < height) {
                            val color = if (step % 3 < 2) color1 else color2
                            var column = 0
                            while (column < 5) {
                                val leftX = (column * (columnWidth + spacing)) + spacing
                                drawScope.drawRoundRect(
                                    Color(color.toULong()),
                                    Offset(packFloats(leftX, drawY)),
                                    Size(packFloats(columnWidth, rowHeight)),
                                    CornerRadius(cornerRadius),
                                )
                                column += 1
                            }
                        }
                        // The check sits after drawing, so steps run from 0 through maxSteps
                        // inclusive.
                        if (step == maxSteps) {
                            break
                        }
                        step += 1
                    }
                }
            }
            else -> {
                val drawScope = scope
                val width = drawScope.size.width
                val height = drawScope.size.height
                val rowGap = height * 0.04f
                val cardHeight = (height - 4 * rowGap) / 3f
                val cardWidth = width / 5.5f
                val featuredHeight = cardHeight * 0.85f
                // Cards sit a fortieth of the width apart: width 550 gives cardWidth 100, stepX
                // 113.75 and a first left edge of 27.5.
                val stepX = cardWidth + (width / 40f)
                val cornerRadius = packFloats(height * 0.02f, height * 0.02f)
                // The middle band moves two card steps at fraction 1, and all its cards share
                // color1, so the end frame lines up with the start.
                val totalShift = stepX * fraction * 2f
                val maxSteps = (width / stepX).toInt() + 4
                var row = 0
                while (row < 3) {
                    // Each card is centered vertically in its band: with height 300, cardHeight 84
                    // and featuredHeight 71.4, row 1's top is 6.3 + 108 = 114.3.
                    val top = ((cardHeight - featuredHeight) / 2f) + spacingFor(rowGap, cardHeight, row)
                    if (row == 1) {
                        if (maxSteps >= 0) {
                            var step = 0
                            while (true) {
                                val left = 2f * (width / 40f) + (step * stepX) - totalShift
                                if (left + cardWidth > 0f && left < width) {
                                    drawScope.drawRoundRect(
                                        Color(color1.toULong()),
                                        Offset(packFloats(left, top)),
                                        Size(packFloats(cardWidth, featuredHeight)),
                                        CornerRadius(cornerRadius),
                                    )
                                }
                                if (step == maxSteps) {
                                    break
                                }
                                step += 1
                            }
                        }
                    } else {
                        var column = 0
                        while (column < 7) {
                            val left = 2f * (width / 40f) + (column * stepX)
                            if (left < width) {
                                drawScope.drawRoundRect(
                                    Color(color2.toULong()),
                                    Offset(packFloats(left, top)),
                                    Size(packFloats(cardWidth, featuredHeight)),
                                    CornerRadius(cornerRadius),
                                )
                            }
                            column += 1
                        }
                    }
                    row += 1
                }
            }
        }
    }
}

private fun spacingFor(
    rowGap: Float,
    cardHeight: Float,
    row: Int,
): Float {
    // A leading gap plus whole band-and-gap steps: rowGap 12 and cardHeight 84 put row 2 at 12 +
    // 96 * 2 = 204.
    return rowGap + ((cardHeight + rowGap) * row)
}

// Packs two floats into one long, the first in the high 32 bits.
private fun packFloats(
    high: Float,
    low: Float,
): Long {
    // Masking the low half keeps a negative float's sign-extended bits from overwriting the high
    // half.
    return (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFFL)
}
