package app.ui.settings

import android.graphics.Bitmap
import app.bellebex.BellebexProvider
import app.bellebex.BellebexProviders
import com.sysalin.tv.domain.model.BellebexStreamPreferences

/**
 * What the bellebex settings screen shows: the active profile's stream preferences, whether they
 * are still loading, and a message to toast (null when there is none); the credential stored for
 * each provider, the provider streams are resolved with, how many streams are prepared, and the
 * stream-name formatter's QR code.
 */
data class BellebexSettingsUiState(
    val streamPreferences: BellebexStreamPreferences = BellebexStreamPreferences(),
    val isLoading: Boolean = true,
    val statusMessage: String? = null,
    val keys: BellebexKeys = BellebexKeys(),
    val resolveProviderId: String? = null,
    val prepareStreamCount: Int = 1,
    val isFormatterQrVisible: Boolean = false,
    val formatterQrBitmap: Bitmap? = null,
    val formatterQrUrl: String? = null,
) {
    fun apiKeyFor(providerId: String): String = keys.keyFor(providerId)

    /** The providers with a credential stored. */
    val connectedProviders: ArrayList<BellebexProvider>
        get() = ArrayList(BellebexProviders.all.filter { apiKeyFor(it.id).isNotBlank() })

    /** The connected provider chosen to resolve with, else the first connected one. */
    val activeProvider: BellebexProvider?
        get() = connectedProviders.firstOrNull { it.id == resolveProviderId } ?: connectedProviders.firstOrNull()
}
