/*
 * Draws one of two switch rows for a lazy list item: kind 0 gives the cloud-library row, and any
 * other kind gives the enable row. Each branch reads enabledState and keeps a CollectionMapper
 * callback in the composer's remembered slot, keyed on viewState and enabledState. It passes that
 * callback to SettingsRows.switchRow. The focus requester is attached only when iconPainter is
 * non-null and showIcon is true. When shouldExecute declines, skipToGroupEnd leaves the earlier
 * output in place.
 */
package app.ui.settings

import com.richflix.tv.R
import app.ui.settings.bridge.SettingsRows
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.theme.AppSpacing
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.focusRequester

class BellebexItemContent(
    val viewState: CatalogRepository,
    val enabledState: MutableState<BellebexSettingsState>,
    val iconPainter: androidx.compose.ui.focus.FocusRequester?,
    val showIcon: Boolean,
    val kind: Int,
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var isChecked = true
                // The mask keeps bits 0 and 4, and only the masked value 16 makes shouldRender
                // false. For example, changed 18 masks to 16 (false), while 17 stays 17 (true).
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_cloud_library, composer, 0)
                    val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_cloud_library_description, composer, 0)
                    val settings = enabledState.value
                    // The switch shows checked only when cloudLibraryEnabled is true and
                    // isCloudLibraryAvailable() holds. Failing either check clears isChecked.
                    if (!settings.cloudLibraryEnabled || !settings.isCloudLibraryAvailable()) {
                        isChecked = false
                    }
                    // The non-short-circuit or runs both change checks on every pass, so neither
                    // key's comparison is skipped.
                    val keysChanged = composerImpl.changedInstance(viewState) or composerImpl.changed(enabledState)
                    var onCheckedChange = composerImpl.rememberedValue()
                    // A new CollectionMapper is built and stored only when either state has
                    // changed or the slot holds the androidx.compose.runtime.Composer.Empty marker; otherwise the stored callback
                    // is reused.
                    if (keysChanged || onCheckedChange == androidx.compose.runtime.Composer.Empty) {
                        onCheckedChange = CollectionMapper(viewState, enabledState, 0)
                        composerImpl.updateRememberedValue(onCheckedChange)
                    }
                    val cloudLibRowPaddingTop = AppSpacing.topPadding.value
                    val baseModifier = androidx.compose.ui.Modifier
                    // Only this row gets top padding from AppSpacing.topPadding. The other kind
                    // has none.
                    val paddedModifier = baseModifier.padding(top = Dp(cloudLibRowPaddingTop))
                    val finalModifier =
                        paddedModifier.then(
                            if (iconPainter != null && showIcon) {
                                baseModifier.focusRequester(iconPainter)
                            } else {
                                baseModifier
                            },
                        )
                    // isChecked and the seventh argument both come from the same
                    // enabledState.value, so one state change updates both.
                    SettingsRows.switchRow(
                        title,
                        subtitle,
                        isChecked,
                        onCheckedChange as () -> Unit,
                        finalModifier,
                        null,
                        enabledState.value.isCloudLibraryAvailable(),
                        composer,
                        0,
                        32,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldRender, changed and 1)) {
                    val settingKey = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_enable_title, composer, 0)
                    val subtitle = androidx.compose.ui.res.bridge.stringResource(R.string.bellebex_enable_subtitle, composer, 0)
                    // checked follows isEnabled() alone. The seventh switch argument is true only
                    // when provider() is non-null.
                    val checked = enabledState.value.isEnabled()
                    val keysChanged = composerImpl.changedInstance(viewState) or composerImpl.changed(enabledState)
                    var insetInto = composerImpl.rememberedValue()
                    // Uses the same remembered-callback rule as kind 0, but with CollectionMapper
                    // mode 1.
                    if (keysChanged || insetInto == androidx.compose.runtime.Composer.Empty) {
                        insetInto = CollectionMapper(viewState, enabledState, 1)
                        composerImpl.updateRememberedValue(insetInto)
                    }
                    val baseModifier = androidx.compose.ui.Modifier
                    // No padding is added here. The modifier is either the focus requester or the
                    // bare Modifier.
                    val finalModifier =
                        if (iconPainter != null && showIcon) {
                            baseModifier.focusRequester(iconPainter)
                        } else {
                            baseModifier
                        }
                    SettingsRows.switchRow(
                        settingKey,
                        subtitle,
                        checked,
                        insetInto as () -> Unit,
                        finalModifier,
                        null,
                        enabledState.value.provider() != null,
                        composer,
                        0,
                        32,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
