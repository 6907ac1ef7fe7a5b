package account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.setup.AuthComposablesKt

/**
 * The startup screen while another account is being added (StartupContent, stage Adding): the
 * sign-in screen, whose view model the current owner provides; onDone is its Cancel and back (a
 * sign-in ends the stage itself, through the switcher's IndexedLambda kind 6).
 */
@Composable
fun AccountSetupScreen(onDone: () -> Unit) {
    AuthComposablesKt.AuthScreen(onDone, null, currentComposer, 0)
}
