/*
 * Composable button label chosen by priority: the sign-out text while signing out, otherwise a
 * please-wait text while the account state is loading, otherwise the refresh text.
 */
package app.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import com.richflix.tv.R

@Suppress("ClassName")
class SignOutButtonContent(
    val isSigningOut: Boolean,
    val state: AccountUiState,
) {

    @Composable
    operator fun invoke(
        buttonScope: RowScope,
    ) {
        Text(
            text = when {
                isSigningOut -> stringResource(R.string.account_sign_out)
                state.isLoading -> stringResource(R.string.auth_qr_please_wait)
                else -> stringResource(R.string.auth_qr_refresh)
            }
        )
    }
}
