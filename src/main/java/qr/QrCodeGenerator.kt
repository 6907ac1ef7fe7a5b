package qr

import android.graphics.Bitmap

/**
 * The QR image of a configuration server's address (app.player.ServerActionRef kinds 2 and 3: 512 pixels, margin 4).
 * The build holds no QR encoding library (the addon and sign-in QR dialogs show no image either), so none is made
 * and the address shows alone.
 */
object QrCodeGenerator {
    @Suppress("UNUSED_PARAMETER")
    fun generate(size: Int, margin: Int, content: String): Bitmap? = null
}
