/*
 * A suspending action that, depending on mode, either starts a QR login or completes one, each
 * guarded by early returns. Mode 0 starts a QR login only for an authenticated user whose identity
 * is unresolved, with no QR code, no auth loading and the flag unset. Any other mode finishes the
 * login once identity is resolved.
 */
package app.setup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("ClassName")
class AccountRefreshAction(
    val isAuthenticated: Boolean,
    val isIdentityResolved: Boolean,
    val vm: AccountViewModel,
    val state: MutableState<Boolean>,
    val accountUiState: State<*>,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (mode) {
            0 -> {
                if (!isAuthenticated) return
                if (state.value) return
                val state = this.accountUiState.value as AccountUiState
                if (state.authState is AuthState.Loading) return
                if (isIdentityResolved) return
                if (!state.qrLoginCode.isNullOrBlank()) return
                // A shown error or a running load blocks a new attempt, so an error must be
                // cleared before this action starts another QR login.
                if (state.error.isNullOrBlank() && !state.isLoading) {
                    vm.viewModelScope.launch {
                        vm.startQrLogin()
                    }
                }
            }

            else -> {
                if (!isAuthenticated) return
                if (state.value) return
                if (!isIdentityResolved) return
                // Setting the flag before completeLogin makes later runs of either mode return at
                // the flag check, so completion runs once until the flag is reset.
                state.value = true
                (accountUiState as MutableState<Boolean>).value = true
                vm.completeLogin()
            }
        }
    }
}
