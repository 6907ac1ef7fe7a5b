/*
 * Holds the QR screen's active flag, optional bitmap, server URL and error.
 */
package app.ui.settings

import android.graphics.Bitmap

data class CustomPosterQrState(
    val isActive: Boolean,
    val qrCodeBitmap: Bitmap?,
    val serverUrl: String?,
    val serverError: String?
)
