package app.setup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.ProfileViewModel
import app.ui.DispatchingLambda
import app.ui.settings.SettingsActionRow
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.MainActivity

/**
 * The account page's saved-accounts list (the `account` route, NavRouteContent kind 4, draws it over the
 * first commit's AuthScreen, bottom left). The list is in no file; this is its plainest form, from the one
 * click that the first commit holds for it, app.ui.DispatchingLambda kind 15: one row for each account this
 * device keeps (AccountVault, through the switcher's savedAccounts), showing its e-mail, whose click is kind 15
 * for that account. Kind 15 switches to the account through the profile view model's accounts (not when it is
 * the signed-in one) and then clears its state holder; no line shows what else that holder is, so here it is
 * the list's own and only kind 15 clears it. A failed switch shows its message below the rows. The last row,
 * "Sign in" (the form's own label), adds another account (ProfileAccounts.addAccount). The view model is the
 * activity's, as on the profile selection, so a switch under way is not cancelled when the page goes.
 */
@Suppress("UNCHECKED_CAST")
fun SavedAccountsList(composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        val activity = LocalContext.current as? MainActivity
        if (activity != null) {
            val viewModel = hiltViewModel<ProfileViewModel>(viewModelStoreOwner = activity)
            val accounts = viewModel.accountSwitcher.savedAccounts.collectAsState().value
            val chosen = remember { mutableStateOf<Any?>(null) }
            Box(Modifier.fillMaxSize().padding(28.dp), contentAlignment = Alignment.BottomStart) {
                Column(Modifier.width(400.dp)) {
                    accounts.forEach { account ->
                        val onChoose = remember(viewModel, account) { DispatchingLambda(viewModel, account, chosen, 15) }
                        SettingsActionRow(account.label(), null, onChoose as () -> Unit)
                    }
                    SettingsActionRow(stringResource(R.string.auth_email_sign_in), null, viewModel.accounts::addAccount)
                    viewModel.accounts.switchFailure.value?.let { Text(it, color = LocalAppColors.current.error) }
                }
            }
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
