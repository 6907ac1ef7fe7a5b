package app.update

import app.update.model.DownloadRequest
import java.io.File

/**
 * The app update's state as the startup banner and its action label read it: the banner's
 * visibility, a download in progress, the downloaded file once there, the last error, the
 * unknown-sources dialog and a one-shot feedback message; the update banner also reads whether an
 * update is on offer and how far a running download is (0 to 1, null while unknown), and the offered update itself.
 */
data class UpdateUiState(
    val showBanner: Boolean = false,
    val isDownloading: Boolean = false,
    val downloadedFile: File? = null,
    val error: String? = null,
    val showUnknownSourcesDialog: Boolean = false,
    val feedbackMessage: String? = null,
    val downloadProgress: Float? = null,
    val isUpdateAvailable: Boolean = false,
    val request: DownloadRequest? = null,
)
