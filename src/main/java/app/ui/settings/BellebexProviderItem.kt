/*
 * Builds the composable body of one provider row in the bellebex settings list. It picks a
 * subtitle by the provider's auth type, turns the stored key into a masked or connected label,
 * caches one click handler per provider in the composition, and passes the result to
 * SettingsRows.valueRow. keyState.value is read during composition, so a changed key shows up when
 * the row recomposes.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.bellebex.ActionTarget
import app.bellebex.BellebexProvider
import app.ui.DispatchingLambda
import com.richflix.tv.R

/**
 * Renders one bellebex provider row. The trailing text reflects whatever key is stored for the
 * provider's id.
 */
internal class BellebexProviderItem(
    private val provider: BellebexProvider,
    private val logo: FocusRequester?,
    private val showLogo: Boolean,
    private val position: Int,
    private val keyState: MutableState<BellebexKeys>,
    private val dialogState: MutableState<String?>,
    private val selectedState: MutableState<String?>
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Runs the row body only when shouldExecute allows it for these changed flags; otherwise
        // skipToGroupEnd keeps what was composed last time.
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (changed and 0x11) != 16, changed and 1)) {
            val title = this.provider.displayName
            val authType = this.provider.authType
            val subtitle: String
            // Device-code providers get their own subtitle, and every other auth type shares the
            // generic one; both are formatted with the display name. Each branch sits in its own
            // replace group, so switching branches does not misalign composition slots.
            if (authType == ActionTarget.DeviceCode) {
                composer.startReplaceGroup(-1531989464)
                subtitle = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.bellebex_provider_device_description, arrayOf<Any>(title), composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1531831953)
                subtitle = androidx.compose.ui.res.bridge.StringResourcesArgsBridge.stringResource(R.string.bellebex_provider_description, arrayOf<Any>(title), composer, 0)
                composer.endReplaceGroup()
            }
            // keyFor returns the stored text for this provider id. The trailing label starts as
            // the "not set" string and is replaced only when that text is non-blank.
            val keysMap = this.keyState.value.keyFor(this.provider.id)
            var trailing = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_not_set, composer, 0)
            val connected = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_connected, composer, 0)

            // Branches on the enum ordinal, so only the first two auth types are handled; any
            // further constant reaches the throwing branch.
            when (authType.ordinal) {
                0 -> {
                    // Show only the last four characters of the key
                    val cleaned = keysMap.trim()
                    if (cleaned.isNotBlank()) {
                        // Keys of four characters or fewer are fully starred. Longer keys show six
                        // stars plus their tail: "sk-12345678" trims to 11 characters and shows
                        // "******5678". The star count is fixed, so the label does not reveal the
                        // key length.
                        trailing = if (cleaned.length <= 4) "****" else {
                            "******" + cleaned.takeLast(4)
                        }
                    }
                }
                1 -> {
                    // For this auth type the key text is never displayed; any non-blank value only
                    // switches the label to the connected string.
                    if (keysMap.isNotBlank()) {
                        trailing = connected
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // The click handler is cached in the composition and rebuilt only when the provider
            // differs from the last composition or nothing is cached yet. Changes to dialogState
            // or selectedState alone do not rebuild it.
            val providerChanged = composer.changed(this.provider)
            var onClick = composer.rememberedValue()
            if (providerChanged || onClick === Composer.Empty) {
                onClick = DispatchingLambda(
                    this.provider,
                    this.dialogState,
                    this.selectedState,
                    21
                )
                composer.updateRememberedValue(onClick)
            }

            // Only the row at position 0 attaches the logo focus requester, and only when one is
            // given and showLogo is set, so focus requested through logo lands on the first row.
            val modifier = if (this.logo != null && this.showLogo && this.position == 0) {
                Modifier.focusRequester(this.logo)
            } else {
                Modifier
            }

            // The row is always passed as enabled, with the computed trailing label, the cached
            // handler and the modifier; the remaining optional arguments are null or zero.
            app.ui.settings.bridge.SettingsRows.valueRow(
                title,
                subtitle,
                trailing,
                onClick as () -> Unit,
                modifier,
                null,
                true,
                null,
                null,
                0L,
                null,
                null,
                0.0f,
                0L,
                composer,
                1572864,
                0,
                16288
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
