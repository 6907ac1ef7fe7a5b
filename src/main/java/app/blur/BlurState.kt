package app.blur

import android.graphics.Picture
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

/**
 * What a [blurSource] layer last drew, recorded so panels above it can draw it blurred
 * (RenderEffect, API 31 and up).
 */
class BlurState {
    val picture = Picture()
}

/** Draws the content as usual and records it into [state]. */
fun blurSource(state: BlurState): Modifier = Modifier.drawWithContent {
    val recording = Canvas(state.picture.beginRecording(size.width.toInt(), size.height.toInt()))
    draw(this, layoutDirection, recording, size) { this@drawWithContent.drawContent() }
    state.picture.endRecording()
    drawIntoCanvas { it.nativeCanvas.drawPicture(state.picture) }
}
