package app.setup

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-in screen's QR effects (AuthComposablesKt.AuthScreen), picked by kind. 0 runs when the
 * connection flips: in QR mode with no account connected and no code shown, a new QR login starts
 * (after a sign-out the screen needs a fresh code). 1 runs when the QR status turns approved or
 * loading ends: an approved QR login that is not loading finishes the login.
 */
class ListActionLambda(
    val qrLogin: Boolean,
    val flag: Boolean,
    val vm: AccountViewModel,
    val uiState: State<*>,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = uiState.value as AccountUiState
        when (kind) {
            0 -> {
                if (qrLogin && !flag && state.qrLoginUrl == null && !state.isLoading) vm.startQrLogin()
            }
            else -> {
                if (qrLogin && flag && !state.isLoading) vm.completeLogin()
            }
        }
    }
}
