package monitoring

import android.app.Application
import com.sysalin.tv.data.local.SentrySettingsDataStore
import io.sentry.android.core.SentryAndroid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Starts Sentry in the state the user chose. SysalinApplication configures it once from the stored
 * setting, then observes the setting so Sentry follows later changes.
 */
object SentryInitializer {
    /** Set by SysalinApplication before the first configure, so a second one never runs. */
    @Volatile
    var initialized = false

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The state of the last configure; null before the first. */
    @Volatile
    private var configuredEnabled: Boolean? = null

    fun configure(app: Application, enabled: Boolean) {
        configuredEnabled = enabled
        SentryAndroid.init(app) { options ->
            // A build without a DSN keeps Sentry off, as Sentry refuses to start enabled without one.
            options.isEnabled = enabled && !options.dsn.isNullOrEmpty()
        }
    }

    /** Configures Sentry again whenever the stored setting differs from the configured state. */
    suspend fun observeSettings(settings: SentrySettingsDataStore, app: Application) {
        settings.enabled.distinctUntilChanged().collect { enabled ->
            if (enabled != configuredEnabled) {
                configure(app, enabled)
            }
        }
    }
}
