/*
 * Supplies the account list's item bodies as composable lambdas: three fixed text rows, and a
 * sign-in button that calls onBack when clicked and takes focus from the given requester when one
 * is passed.
 */
package account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/** The account list's items (ComposeLambda kind 17). */
object AccountComposables {
    /**
     * Each row is a shared value, so every list that uses it shows the same text, read from string
     * resources at composition.
     */
    val loading: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.discover_loading)) }
    val signedOutInfo: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.auth_email_instruction)) }
    val syncNote: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.auth_qr_scan_instruction)) }

    /** The sign-in item: a focused button that goes back. */
    fun signInQr(actions: AccountActions?, onBack: Function0<*>?, focusRequester: FocusRequester?): @Composable LazyItemScope.() -> Unit = {
        Button(onClick = { onBack?.invoke() }, modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier) {
            // The click only calls onBack and never reads actions, so with a null onBack the
            // button does nothing.
            Text(stringResource(R.string.auth_email_sign_in))
        }
    }
}
