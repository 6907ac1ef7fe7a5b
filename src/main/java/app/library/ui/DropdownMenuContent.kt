/*
 * Renders the entries of a dropdown menu as a Compose content lambda for a ColumnScope, one
 * DropdownMenuItem per element of items. kind picks the element type and the field that serves as
 * its key, and both branches otherwise run the same steps. For each entry the key is compared with
 * selectedKey and with the key held in selectedValue to choose text and background colors. The
 * selected entry also gets the shared FocusRequester and BringIntoViewRequester, and the focus and
 * click handlers are cached in the composer's slot table.
 */
package app.library.ui

import androidx.compose.foundation.background
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import app.ui.DispatchLambda
import app.ui.SwitchLambda2
import app.search.DiscoverOption
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.bridge.MenuBridge
import androidx.compose.material3.bridge.MenuBridge.DropdownMenuItem
import androidx.compose.ui.Modifier
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.util.castTo

/**
 * Holds what one menu composition needs. selectedKey marks the chosen entry, and selectedValue
 * holds the key compared for focus styling and is handed to each focus handler. onSelect is handed
 * to each click handler, and shape and highlight are attached only to entries whose key equals
 * selectedKey.
 */
class DropdownMenuContent(
    @JvmField val items: List<*>,
    @JvmField val selectedKey: String?,
    @JvmField val shape: FocusRequester,
    @JvmField val highlight: BringIntoViewRequester,
    @JvmField val selectedValue: MutableState<String?>,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Needed because items is cast from List<*> to a concrete element type without a runtime
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        val baseModifier: Modifier = androidx.compose.ui.Modifier
        // rememberedValue returns this sentinel for a slot that has never been written, so
        // comparing against it detects the first composition of each handler.
        val empty = androidx.compose.runtime.Composer.Empty
        // Kind 0 renders FilterOption2 (library) items and every other kind renders DiscoverOption items.
        // The casts are unchecked, so items of the wrong type fail only when an element is read.
        when (this.kind) {
            0 -> {
                val composerImpl = composer
                // When this returns false, the else branch calls skipToGroupEnd and the items
                // emitted last time are kept without running the loop.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (i and 0x11) != 16, i and 1)) {
                    for (option in this.items as List<FilterOption2>) {
                        // Both flags can be true for one entry, and the focused styling then wins
                        // because it is tested first in each color choice below.
                        val isSelected = option.key == this.selectedKey
                        val isFocused = option.key == (this.selectedValue.value as String?)
                        val color: Color
                        // The text color is onFocusBackground when focused and textPrimary
                        // otherwise, whether or not the entry is selected.
                        if (isFocused) {
                            // Each branch opens a replace group with its own key, so switching
                            // branches between recompositions replaces that group's contents in
                            // place.
                            composerImpl.startReplaceGroup(-1866872736)
                            color = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).onFocusBackground
                            composerImpl.endReplaceGroup()
                        } else if (isSelected) {
                            composerImpl.startReplaceGroup(-1866870688)
                            color = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1866868832)
                            color = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary
                            composerImpl.endReplaceGroup()
                        }
                        // The background takes the same precedence: surfaceFocused, then
                        // selectedContainer, then Transparent.
                        val saved: Color
                        if (isFocused) {
                            composerImpl.startReplaceGroup(-1866864482)
                            saved = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).surfaceFocused
                            composerImpl.endReplaceGroup()
                        } else if (isSelected) {
                            composerImpl.startReplaceGroup(-1866862492)
                            saved = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).selectedContainer
                            composerImpl.endReplaceGroup()
                        } else {
                            // This group is empty but is still opened and closed, so every branch
                            // emits exactly one group.
                            composerImpl.startReplaceGroup(-1866860896)
                            composerImpl.endReplaceGroup()
                            saved = androidx.compose.ui.graphics.Color.Transparent
                        }
                        // The FocusRequester and BringIntoViewRequester are attached only when the
                        // entry is selected, so a caller using them reaches that entry. Padding
                        // comes before background, so the rounded fill sits inside the horizontal
                        // inset rather than spanning edge to edge.
                        val itemModifier: Modifier = (if (isSelected) baseModifier.focusRequester(this.shape).bringIntoViewRequester(this.highlight) else baseModifier).padding(horizontal = AppSpacing.contentPadding).background(saved, androidx.compose.foundation.shape.bridge.roundedCornerShape(10f))
                        // Focus and click handlers are remembered across recompositions
                        val focusChanged = composerImpl.changed(this.selectedValue) or composerImpl.changed(option)
                        // rememberedValue reads the next slot in order, so this read must stay
                        // before the click handler's read on every pass.
                        var focusHandler = composerImpl.rememberedValue()
                        if (focusChanged || focusHandler === empty) {
                            focusHandler = SwitchLambda2(option, this.selectedValue, 15)
                            composerImpl.updateRememberedValue(focusHandler)
                        }
                        val focusModifier = itemModifier.onFocusChanged(focusHandler as (androidx.compose.ui.focus.FocusState) -> Unit)
                        val menuDefaults: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding
                        // Colors are passed as their packed Long bits: the chosen text color
                        // first, then textSecondary from the theme.
                        val menuStyle: MenuItemColors = MenuBridge.itemColors(color.value.toLong(), (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textSecondary.value.toLong(), composer, 54)
                        // rememberComposableLambda keeps one lambda instance for this call site
                        // and updates it with the current option and text color on each pass.
                        val content: ComposableLambda = androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1351663003, true, ContentLambda2(option, color, 0), composer, 54)
                        val clickChanged = composerImpl.changed(this.onSelect) or composerImpl.changed(option)
                        var clickHandler = composerImpl.rememberedValue()
                        if (clickChanged || clickHandler === empty) {
                            clickHandler = DispatchLambda(this.onSelect, option, 17)
                            composerImpl.updateRememberedValue(clickHandler)
                        }
                        // The checked cast to Function0 throws ClassCastException here if the
                        // remembered click handler is not a Function0.
                        DropdownMenuItem(content, clickHandler as Function0<*>, focusModifier, false, menuStyle, null, composer, 6)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // This branch repeats the kind 0 steps, using DiscoverOption.value as the key and
                // its own group and lambda keys.
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (i and 0x11) != 16, i and 1)) {
                    for (option2 in this.items as List<DiscoverOption>) {
                        val isSelected2 = option2.value == this.selectedKey
                        val isFocused2 = option2.value == (this.selectedValue.value as String?)
                        val color2: Color
                        if (isFocused2) {
                            composerImpl.startReplaceGroup(-1761365004)
                            color2 = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).onFocusBackground
                            composerImpl.endReplaceGroup()
                        } else if (isSelected2) {
                            composerImpl.startReplaceGroup(-1761362956)
                            color2 = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1761361100)
                            color2 = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textPrimary
                            composerImpl.endReplaceGroup()
                        }
                        val saved2: Color
                        if (isFocused2) {
                            composerImpl.startReplaceGroup(-1761356750)
                            saved2 = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).surfaceFocused
                            composerImpl.endReplaceGroup()
                        } else if (isSelected2) {
                            composerImpl.startReplaceGroup(-1761354760)
                            saved2 = (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).selectedContainer
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1761353164)
                            composerImpl.endReplaceGroup()
                            saved2 = androidx.compose.ui.graphics.Color.Transparent
                        }
                        val itemModifier2: Modifier = (if (isSelected2) baseModifier.focusRequester(this.shape).bringIntoViewRequester(this.highlight) else baseModifier).padding(horizontal = AppSpacing.contentPadding).background(saved2, androidx.compose.foundation.shape.bridge.roundedCornerShape(10f))
                        val focusChanged2 = composerImpl.changed(this.selectedValue) or composerImpl.changed(option2)
                        var focusHandler2 = composerImpl.rememberedValue()
                        if (focusChanged2 || focusHandler2 === empty) {
                            focusHandler2 = io.ktor.network.sockets.a_2(option2, this.selectedValue, 3)
                            composerImpl.updateRememberedValue(focusHandler2)
                        }
                        // a_2 is a Function0 too, so a checked cast to arity 1 throws: it is handed on unchecked.
                        val focusModifier2 = itemModifier2.onFocusChanged(focusHandler2!!.castTo<(androidx.compose.ui.focus.FocusState) -> Unit>())
                        val menuDefaults2: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding
                        val menuStyle2: MenuItemColors = MenuBridge.itemColors(color2.value.toLong(), (androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).textSecondary.value.toLong(), composer, 54)
                        val content2: ComposableLambda = androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-512471303, true, ContentLambda2(option2, color2, 2), composer, 54)
                        val clickChanged2 = composerImpl.changed(this.onSelect) or composerImpl.changed(option2)
                        var clickHandler2 = composerImpl.rememberedValue()
                        if (clickChanged2 || clickHandler2 === empty) {
                            clickHandler2 = DispatchLambda(this.onSelect, option2, 27)
                            composerImpl.updateRememberedValue(clickHandler2)
                        }
                        DropdownMenuItem(content2, clickHandler2 as Function0<*>, focusModifier2, false, menuStyle2, null, composer, 6)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
