/*
 * Fits the (scope, composer, mask) function shape, ignores the scope, and runs a prebuilt
 * composable body with the composer it is given. Each account row is a settings card bound to its
 * state's title, subtitle and enabled flag.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/**
 * The tracking page's accounts card (TrackingSectionsBuilder's "tracking_accounts" item, kind 0):
 * a group with a row for each of the three accounts, each focusable through its requester and
 * calling its click action.
 */
class TrackingAccountsLambda(
    private val first: SettingsSectionState,
    private val firstFocus: FocusRequester,
    private val onFirst: () -> Unit,
    private val second: SettingsSectionState,
    private val secondFocus: FocusRequester,
    private val onSecond: () -> Unit,
    private val third: SettingsSectionState,
    private val thirdFocus: FocusRequester,
    private val onThird: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        SettingsGroup(title = stringResource(R.string.tracking_accounts_title), subtitle = stringResource(R.string.tracking_accounts_subtitle)) {
            // Rows appear in constructor order. Each requester is attached to its own card, so the
            // caller can focus any account directly.
            AccountRow(first, firstFocus, onFirst)
            AccountRow(second, secondFocus, onSecond)
            AccountRow(third, thirdFocus, onThird)
        }
    }

    /**
     * Only bit 0 of changed reaches the body: a mask of 6 becomes 0, and 7 becomes 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}

@Composable
private fun AccountRow(state: SettingsSectionState, focusRequester: FocusRequester, onClick: () -> Unit) {
    SettingsCard(
        title = state.title,
        subtitle = state.subtitle,
        onClick = onClick,
        enabled = state.enabled,
        modifier = Modifier.focusRequester(focusRequester),
    )
}
