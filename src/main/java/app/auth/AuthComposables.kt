package app.auth

import androidx.compose.runtime.Composer

/** Rows of the account screen, drawn with an explicit composer (ScreenLambda's callers). */
object AuthComposables {
    /** A label and its value, e.g. the signed-in label and the account e-mail; a null value shows the label alone. */
    fun InfoRow(label: String, value: String?, composer: Composer, changed: Int) {
        androidx.compose.material3.bridge.TextBridge.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
        if (value != null) {
            androidx.compose.material3.bridge.TextBridge.Text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        }
    }

    /** The active server's address, and the check's error when it has one. */
    fun ServerStatusRow(status: ServerStatusState, composer: Composer, changed: Int) {
        androidx.compose.material3.bridge.TextBridge.Text(status.activeServer.backendUrl, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070)
        val error = status.error
        if (error != null) {
            androidx.compose.material3.bridge.TextBridge.Text(error, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070)
        }
    }
}
