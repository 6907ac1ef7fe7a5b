package app.ui.settings

import android.graphics.Bitmap

/** Whether the server starts with the app and with sign-in. */
data class ServerSettings(
    val launchOnStart: Boolean = false,
    val launchOnLogin: Boolean = false,
)

/** The server settings screen's state: its [settings], address and last error; whether the server runs and its address's QR image. */
data class ServerUiState(
    val settings: ServerSettings = ServerSettings(),
    @JvmField val serverUrl: String? = null,
    val errorMessage: String? = null,
    val isActive: Boolean = false,
    val qrCodeBitmap: Bitmap? = null,
)
