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
) : Function3<RowScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        buttonScope: RowScope,
        p1: Composer?,
        p2: Int,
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
