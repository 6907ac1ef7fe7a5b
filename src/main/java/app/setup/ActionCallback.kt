/*
 * A zero-argument callback whose behaviour is picked by mode, with target and feature cast to
 * whatever that mode expects. Depending on mode it clears a view model and resets a flag, saves a
 * server configuration, starts or clears an addon QR install, toggles an addon, or launches a
 * focus request. A mode paired with the wrong argument types fails at the cast.
 */
package app.setup

import androidx.compose.runtime.MutableState
import app.addons.ui.AddonInstallViewModel
import com.sysalin.tv.core.server.AddonWebConfigMode
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.ServerConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionCallback(
    val target: Any,
    val feature: Any?,
    val mode: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                (target as AccountViewModel).clear()
                (feature as MutableState<Boolean>).value = false
                Unit
            }

            1 -> {
                (target as ServerSetupViewModel).resetDialogState()
                (feature as MutableState<Boolean>).value = false
                Unit
            }

            2 -> {
                val obj = target as ServerSetupViewModel
                val payload = feature as ServerConfiguration
                // The write goes through commit, so it is synchronous and mode 2 returns its
                // Boolean success result instead of Unit; custom_enabled is always set to true.
                obj.configurationStore.context.getSharedPreferences("server_configuration", 0).edit()
                    .putBoolean("custom_enabled", true)
                    .putString("backend_url", payload.backendUrl)
                    .putString("publishable_key", payload.publishableKey)
                    .putBoolean("email_password_auth", payload.capabilities.emailPasswordAuth)
                    .putBoolean("tv_login", payload.capabilities.tvLogin)
                    .putString("discovery_url", payload.discoveryUrl)
                    .commit()
            }

            3 -> {
                (target as AddonInstallViewModel).startQrMode(feature as AddonWebConfigMode)
                Unit
            }
            4 -> {
                val addon = feature as Addon
                (target as (Boolean) -> Unit)(!addon.enabled)
                Unit
            }
            5 -> {
                val scope = target as CoroutineScope
                val focus = feature as ProfileFocus
                // The focus request runs in a coroutine, so this mode returns the launched Job
                // rather than Unit.
                scope.launch { focus.first() }
            }
            else -> {
                (target as AddonInstallViewModel).clearState()
                (feature as androidx.compose.ui.platform.SoftwareKeyboardController?)?.hide()
                Unit
            }
        }
    }
}
