/*
 * Holds the bodies of seven composable lambdas in one callable class: each constructor fills the
 * same six untyped fields with its own arguments and sets caseIndex, and invoke casts the fields
 * back to the types that case needs. Cases 0 to 4 and the default case draw UI and return Unit: a
 * toggle row, a theme colour dialog, a settings toggle, a column of three info sections with two
 * buttons, an icon-and-title row, and an optional error message with two buttons. Case 5 instead
 * takes a Modifier as scope and returns it extended with a key-event handler built from remembered
 * atomic holders. Every UI case first asks shouldExecute and calls skipToGroupEnd when it
 * declines. Remembered values are read positionally, so reordering the remember steps inside a
 * case would hand each step another step's stored value.
 */
@file:Suppress("UNCHECKED_CAST")

package app.player

import androidx.compose.ui.input.key.onPreviewKeyEvent
import com.sysalin.tv.domain.model.CustomThemeColors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged

// Bodies of several composable lambdas sharing one class; caseIndex selects which body runs.
class ComposeLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke. The constructors only ever set 0 to 6; values 0 to 5 have
     * their own branch, and 6 falls to the default branch, which shows the optional message and
     * the two buttons.
     */
    @JvmField val caseIndex: Int
    /**
     * The six fields are typed Any? and reused across cases, so what each holds depends on
     * caseIndex. For example, subject is a String? in case 6, a FocusRequester in cases 2 and 3, a
     * List in case 0 and a Function1 in case 5. Each branch of invoke casts the fields back to
     * match the constructor that set the same caseIndex.
     */
    @JvmField val subject: Any?
    @JvmField val flag: Boolean
    /**
     * Holds a MutableState in cases 0, 1, 2 and 4, a function in cases 3 and 5, and a
     * FocusRequester in case 6.
     */
    @JvmField val holder: Any?
    @JvmField val action: Any?
    @JvmField val extra: Any?

    constructor(focusRequester: androidx.compose.ui.focus.FocusRequester, message: String?, onConfirm: Function0<*>, onDismiss: Function0<*>, busy: Boolean) {
        caseIndex = 6
        subject = message
        flag = busy
        holder = focusRequester
        action = onConfirm
        extra = onDismiss
    }

    /**
     * clearable decides whether the dialog receives a remembered setter over colorError or null.
     * colorError must hold a Boolean, because invoke casts its value.
     */
    constructor(colors: CustomThemeColors, colorError: androidx.compose.runtime.MutableState<Any?>, onDismiss: Function0<*>, onApply: Function1<*, *>, clearable: Boolean) {
        caseIndex = 1
        subject = colors
        extra = onApply
        action = onDismiss
        flag = clearable
        holder = colorError
    }

    /**
     * icon may be null, in which case neither the icon nor its trailing spacer is drawn. selected
     * and selectedState together decide the title's font weight.
     */
    constructor(icon: androidx.compose.ui.graphics.vector.ImageVector?, selected: Boolean, title: String, colorState: androidx.compose.runtime.State<Any?>, selectedState: androidx.compose.runtime.MutableState<Any?>) {
        caseIndex = 4
        action = icon
        flag = selected
        subject = title
        extra = colorState
        holder = selectedState
    }

    /**
     * autoFocus travels in flag and goes straight to SettingToggleRow. item supplies only the
     * subtitle and the locked state. checkedState must hold a Boolean.
     */
    constructor(item: app.ui.settings.SettingItem, checkedState: androidx.compose.runtime.MutableState<Any?>, focusRequester: androidx.compose.ui.focus.FocusRequester, autoFocus: Boolean, focusedState: androidx.compose.runtime.MutableState<Any?>) {
        caseIndex = 2
        action = item
        holder = checkedState
        subject = focusRequester
        flag = autoFocus
        extra = focusedState
    }

    /**
     * firstFocus is attached to the first button and secondFocus to the second. The second
     * button's click runs a remembered lambda built from both actions. busy reaches both buttons
     * only through their label lambdas.
     */
    constructor(firstAction: Function0<*>, firstFocus: androidx.compose.ui.focus.FocusRequester, secondAction: Function0<*>, secondFocus: androidx.compose.ui.focus.FocusRequester, busy: Boolean) {
        caseIndex = 3
        action = firstAction
        subject = firstFocus
        holder = secondAction
        extra = secondFocus
        flag = busy
    }

    /**
     * onClick goes straight to ToggleRow, and checked travels in flag as ToggleRow's second
     * argument. checkedState and focusedState are reached only through the remembered lambdas
     * built in invoke.
     */
    constructor(onClick: Function0<*>, checked: Boolean, focusRequesters: List<*>, checkedState: androidx.compose.runtime.MutableState<Any?>, focusedState: androidx.compose.runtime.MutableState<Any?>) {
        caseIndex = 0
        action = onClick
        flag = checked
        subject = focusRequesters
        holder = checkedState
        extra = focusedState
    }

    /**
     * This is the only case whose invoke result is a Modifier rather than Unit. repeating decides
     * whether a composed GestureElement is added on top of the key handler.
     */
    constructor(callback: Function1<*, *>, otherCallback: Function1<*, *>, gestureState: androidx.compose.foundation.gestures.ScrollableState, onAction: Function0<*>, repeating: Boolean) {
        caseIndex = 5
        subject = callback
        holder = otherCallback
        extra = gestureState
        action = onAction
        flag = repeating
    }

    /**
     * `changed` must be an Int and `composer` must cast to androidx.compose.runtime.Composer. Any other value throws
     * ClassCastException before any body runs.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Shared by the button row in case 3 and the row in the default case, so both rows align
        // their children to the top.
        val rowAlignment = androidx.compose.ui.Alignment.Companion.Top
        val baseModifier = androidx.compose.ui.Modifier.Companion
        // Composer.Empty is what rememberedValue returns for a slot with nothing stored yet. Each
        // "=== empty" check below therefore creates the value on first composition and stores it,
        // and later compositions reuse the stored object.
        val empty = androidx.compose.runtime.Composer.Empty
        when (caseIndex) {
            0 -> {
                val onClick = action as () -> Unit
                val focusRequesters = subject as List<*>
                val checkedState = holder as androidx.compose.runtime.MutableState<Any?>
                val focusedState = extra as androidx.compose.runtime.MutableState<Any?>
                val currentComposer = composer as androidx.compose.runtime.Composer
                val intValue = changed as Int
                // Only bits 0 and 4 of changed are examined. For example, 16 masks to 16, so dirty
                // is false, while 17 masks to 17 and 0 masks to 0, both of which make dirty true.
                // Bit 0 is also passed separately as shouldExecute's third argument.
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as androidx.compose.runtime.Composer
                // When shouldExecute returns false the body is skipped and skipToGroupEnd runs instead, so nothing below is
                // rebuilt on that pass.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, dirty, intValue and 1)) {
                    // Two slots are read in order here: the first holds the check-change lambda
                    // and the second the focus-change lambda. Each is created only when its slot
                    // is empty, so both keep the state objects they were first built with.
                    var focusLambda = composerImpl.rememberedValue()
                    if (focusLambda === empty) {
                        focusLambda = common.FocusStateLambda(checkedState, focusedState, 3)
                        composerImpl.updateRememberedValue(focusLambda)
                    }
                    val onCheckedChange = focusLambda as (Any?) -> Unit
                    // Only the first requester in the list is used. An empty list throws
                    // IndexOutOfBoundsException here.
                    val focusModifier = baseModifier.focusRequester(focusRequesters[0] as androidx.compose.ui.focus.FocusRequester)
                    var focusChangeLambda = composerImpl.rememberedValue()
                    if (focusChangeLambda === empty) {
                        focusChangeLambda = shared.FocusChangeLambda(focusedState, 26)
                        composerImpl.updateRememberedValue(focusChangeLambda)
                    }
                    val itemModifier = focusModifier.onFocusChanged(focusChangeLambda as (androidx.compose.ui.focus.FocusState) -> Unit)
                    // flag is the checked value fixed at construction, not checkedState.value. The
                    // modifier chains focusRequester before onFocusChanged, so focus moves
                    // requested through the first requester reach the focus-change lambda.
                    toggle.ToggleRows.ToggleRow(onClick, flag, onCheckedChange, itemModifier, currentComposer, 384)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                // Every UI branch returns Unit whether it composed or skipped. Only case 5 returns
                // a value that callers can use.
                return Unit
            }
            1 -> {
                val colors = subject as CustomThemeColors
                val onApply = extra as (Any?) -> Unit
                val onDismiss = action as () -> Unit
                val colorError = holder as androidx.compose.runtime.MutableState<Any?>
                val currentComposer = composer as androidx.compose.runtime.Composer
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as androidx.compose.runtime.Composer
                // When skipping is allowed and shouldExecute says so, neither the dialog nor the error setter
                // is touched.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, dirty, intValue and 1)) {
                    // colorError.value is cast to Boolean, so a state holding any other type
                    // throws ClassCastException here.
                    val hasError = colorError.value as Boolean
                    val onClearError: ((Any?) -> Unit)?
                    if (flag) {
                        composerImpl.startReplaceGroup(-77225821)
                        val stateChanged = composerImpl.changed(colorError)
                        var setter = composerImpl.rememberedValue()
                        if (stateChanged || setter === empty) {
                            setter = appearance.StateUpdateLambda(colorError, 13)
                            composerImpl.updateRememberedValue(setter)
                        }
                        onClearError = setter as (Any?) -> Unit
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-77192838)
                        composerImpl.endReplaceGroup()
                        onClearError = null
                    }
                    app.ui.settings.bridge.CustomThemeDialogs.CustomThemeDialog(colors, hasError, onApply, onDismiss, onClearError, currentComposer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val item = action as app.ui.settings.SettingItem
                val checkedState = holder as androidx.compose.runtime.MutableState<Any?>
                val focusRequester = subject as androidx.compose.ui.focus.FocusRequester
                val focusedState = extra as androidx.compose.runtime.MutableState<Any?>
                val currentComposer = composer as androidx.compose.runtime.Composer
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as androidx.compose.runtime.Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, dirty, intValue and 1)) {
                    // The title always comes from a fixed string resource, not from item. Only
                    // subtitle and locked are read from item.
                    val title = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.playback_auto_frame_rate, currentComposer, 0)
                    val subtitle = item.subtitle
                    // checkedState must hold a Boolean, or this cast throws.
                    val checked = checkedState.value as Boolean
                    // toggleLambda is rebuilt whenever checkedState differs from the previous
                    // composition. focusLambda below is created only when its slot is empty, so it
                    // keeps the first focusedState it was given.
                    val stateChanged = composerImpl.changed(checkedState)
                    var toggleLambda = composerImpl.rememberedValue()
                    if (stateChanged || toggleLambda === empty) {
                        toggleLambda = settings.StateToggleLambda(checkedState, 11)
                        composerImpl.updateRememberedValue(toggleLambda)
                    }
                    val onToggle = toggleLambda as () -> Unit
                    var focusLambda = composerImpl.rememberedValue()
                    if (focusLambda === empty) {
                        focusLambda = settings.StateToggleLambda(focusedState, 12)
                        composerImpl.updateRememberedValue(focusLambda)
                    }
                    val onFocus = focusLambda as () -> Unit
                    // A locked item gives enabled false. This is independent of flag, which is
                    // passed later as the auto-focus argument.
                    val enabled = !item.locked
                    val icon = le.d_2.E()
                    settings.SettingsComponents.SettingToggleRow(title, subtitle, checked, onToggle, focusRequester, onFocus, enabled, flag, icon, currentComposer, 221184, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val firstAction = action as () -> Unit
                val firstFocus = subject as androidx.compose.ui.focus.FocusRequester
                val secondAction = holder as () -> Unit
                val secondFocus = extra as androidx.compose.ui.focus.FocusRequester
                val currentComposer = composer as androidx.compose.runtime.Composer
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as androidx.compose.runtime.Composer
                val applier = composerImpl.applier
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, dirty, intValue and 1)) {
                    // The column fills the width, starts its children at the leading edge, and
                    // spaces them by AppSpacing.itemGap.
                    val columnModifier = baseModifier.fillMaxWidth(1.0f)
                    val arrangements = androidx.compose.foundation.layout.Arrangement.Start
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(app.ui.theme.AppSpacing.itemGap), androidx.compose.ui.Alignment.Companion.Start, currentComposer, 0)
                    // keyHash, localMap and materialized are read from the composer before the
                    // node is opened. The updater calls that follow write them into that node.
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = currentComposer.materialize(columnModifier)
                    // The same factory is used again for the row below, so the column and the row
                    // are both layout nodes built the same way.
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // Every startReusableNode here needs a matching endNode(). This column is closed by the first
                    // endNode(), before the spacer and row are emitted.
                    composerImpl.startReusableNode()
                    // When inserting is true a new node is created from nodeFactory. Otherwise the
                    // existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setter objects are kept in locals so the row below can repeat the same
                    // update steps in the same order: measure policy, composition locals, key
                    // hash, the reconcile step, then the modifier.
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, keyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(currentComposer, applyKeyHash)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, materialized, setModifier)
                    // The three InfoSection calls become children of the column because they run
                    // between startReusableNode and the first endNode. Each takes a title and a
                    // body string resource.
                    settings.SettingsComponents.InfoSection(androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.sentry_help_title, currentComposer, 0),
                            androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.sentry_help_body, currentComposer, 0), currentComposer, 0)
                    settings.SettingsComponents.InfoSection(androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.sentry_sent_title, currentComposer, 0),
                            androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.sentry_sent_body, currentComposer, 0), currentComposer, 0)
                    settings.SettingsComponents.InfoSection(androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.sentry_not_sent_title, currentComposer, 0),
                            androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.sentry_not_sent_body, currentComposer, 0), currentComposer, 0)
                    composerImpl.endNode()
                    // The spacer is emitted after the column closes and before the row opens, so
                    // its AppSpacing.sectionGap height separates the two.
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.height(baseModifier, app.ui.theme.AppSpacing.sectionGap.value), currentComposer, 0)
                    val rowModifier = baseModifier.fillMaxWidth(1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(app.ui.theme.AppSpacing.itemGap), rowAlignment, currentComposer, 0)
                    val rowKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = currentComposer.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, rowLocalMap, setLocalMap)
                    // This performs the same key-hash steps as the separate updaterSet and updaterReconcile calls in the
                    // column above, in one call.
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, rowKeyHash, setKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(currentComposer, applyKeyHash)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, rowMaterialized, setModifier)
                    // Both buttons carry weight 1.0f, so they split the row's width equally once
                    // the itemGap spacing is taken out.
                    val firstModifier = (androidx.compose.foundation.layout.bridge.rowWeight(baseModifier, 1.0f)).focusRequester(firstFocus)
                    val colorsLocal = app.ui.theme.LocalAppColors
                    val localsComposer = currentComposer as androidx.compose.runtime.Composer
                    // busy reaches the buttons only through ButtonLabelLambda. The third Button
                    // argument is the constant false for both buttons here, rather than being
                    // derived from busy.
                    val busy = flag
                    androidx.tv.material3.bridge.ButtonBridge.Button(firstAction, firstModifier, false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors((androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).backgroundCard.value.toLong(), (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).textPrimary.value.toLong(), 0L, 0L, 0L, 0L, currentComposer, 252),
                            null, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1627958197, true, common.ButtonLabelLambda(busy, 15), currentComposer, 54), currentComposer, 0, 384, 3964)
                    // The combined click lambda is rebuilt when either action differs from the
                    // previous composition or its slot is empty. This keeps it pointing at the
                    // current pair of actions.
                    val actionsChanged = composerImpl.changed(secondAction) or composerImpl.changed(firstAction)
                    var combined = composerImpl.rememberedValue()
                    if (actionsChanged || combined === empty) {
                        combined = settings.SequentialActionLambda(secondAction, firstAction, 2)
                        composerImpl.updateRememberedValue(combined)
                    }
                    // Unlike the first button, this one receives the remembered combined lambda
                    // instead of an action directly, and it is focused through secondFocus. Its
                    // colours are built again from the same theme reads.
                    androidx.tv.material3.bridge.ButtonBridge.Button(combined as () -> Unit, (androidx.compose.foundation.layout.bridge.rowWeight(baseModifier, 1.0f)).focusRequester(secondFocus), false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors((androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).backgroundCard.value.toLong(), (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).textPrimary.value.toLong(), 0L, 0L, 0L, 0L, currentComposer, 252),
                            null, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-818948180, true, common.ButtonLabelLambda(busy, 16), currentComposer, 54), currentComposer, 0, 384, 3964)
                    // This closes the row opened by the second startReusableNode.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val icon = action as androidx.compose.ui.graphics.vector.ImageVector?
                val title = subject as String
                // This branch only reads selectedState, so it holds it as State even though the
                // constructor takes a MutableState. It must hold a Boolean.
                val colorState = extra as androidx.compose.runtime.State<Any?>
                val selectedState: androidx.compose.runtime.State<Any?> = holder as androidx.compose.runtime.MutableState<Any?>
                val currentComposer = composer as androidx.compose.runtime.Composer
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as androidx.compose.runtime.Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, dirty, intValue and 1)) {
                    val rowModifier = androidx.compose.foundation.layout.bridge.padding(baseModifier, 18f, 10f)
                    // Children are packed at the start of the row and centred vertically.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Companion.CenterVertically, currentComposer, 48)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = currentComposer.materialize(rowModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(currentComposer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // Each branch opens a group with its own key and closes it with endReplaceGroup(). The
                    // title text that follows therefore keeps the same position whether an icon is
                    // shown or not.
                    if (icon != null) {
                        composerImpl.startReplaceGroup(-964723258)
                        // colorState must hold a Color. Its value is read here for the icon tint
                        // and again for the title text, so the icon and the title share one colour
                        // in a given composition.
                        val tint = (colorState.value as androidx.compose.ui.graphics.Color).value.toLong()
                        androidx.tv.material3.bridge.IconBridge.Icon(icon, null, androidx.compose.foundation.layout.bridge.size(baseModifier, 16f), tint, currentComposer, 432, 0)
                        androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(baseModifier, app.ui.theme.AppSpacing.itemGap.value), currentComposer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-964427270)
                        composerImpl.endReplaceGroup()
                    }
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    // The weight is Medium only when flag and selectedState.value are both false.
                    // For example, flag false with selected true gives SemiBold, and flag true
                    // gives SemiBold whatever the state holds.
                    val textStyle = androidx.compose.ui.text.bridge.TextStyleBridge.copy((androidx.compose.runtime.bridge.consume(currentComposer as androidx.compose.runtime.Composer, typographyLocal) as androidx.compose.material3.Typography).titleSmall, 0L, if (!flag && !(selectedState.value as Boolean)) androidx.compose.ui.text.font.FontWeight.Medium else androidx.compose.ui.text.font.FontWeight.SemiBold, 0, 16777211)
                    androidx.compose.material3.bridge.TextBridge.Text(title, null, (colorState.value as androidx.compose.ui.graphics.Color).value.toLong(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            null, textStyle, currentComposer, 0, 3120, 55290)
                    // Closes the row after the optional icon group and the title, matching the
                    // single startReusableNode above.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val callback = subject as (Any?) -> Unit
                val otherCallback = holder as (Any?) -> Unit
                val gestureState = extra as androidx.compose.foundation.gestures.ScrollableState
                val onAction = action as () -> Unit
                // Case 5 takes its incoming Modifier from scope and never reads changed. It does
                // not consult shouldExecute, so it builds a fresh result Modifier on every invoke.
                val modifier = scope as androidx.compose.ui.Modifier
                val currentComposer = composer as androidx.compose.runtime.Composer
                val composerImpl = currentComposer as androidx.compose.runtime.Composer
                // This group is closed by endReplaceGroup() just before return. An early exit between these
                // two calls would leave it open.
                composerImpl.startReplaceGroup(680161261)
                // density and coroutineScope are read before the remembered holders, and both are
                // among the inputs that rebuild the key handler.
                val density = androidx.compose.runtime.bridge.consume(composerImpl, androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                val coroutineScope = androidx.compose.runtime.bridge.CoroutineScopeBridge.rememberCoroutineScope(composerImpl)
                // Five holders are remembered once, in this fixed slot order: startRef and
                // pendingRef start at null, stateRef at PlaybackState.None, counter at 0 and
                // flagRef at false. Because they are remembered, the same objects survive
                // recomposition, so the cleanup lambda and the handler share them.
                var startValue = composerImpl.rememberedValue()
                if (startValue === empty) {
                    startValue = AtomicReference<Any?>(null)
                    composerImpl.updateRememberedValue(startValue)
                }
                val startRef = startValue as AtomicReference<Any?>
                var pendingValue = composerImpl.rememberedValue()
                if (pendingValue === empty) {
                    pendingValue = AtomicReference<Any?>(null)
                    composerImpl.updateRememberedValue(pendingValue)
                }
                val pendingRef = pendingValue as AtomicReference<Any?>
                var stateValue = composerImpl.rememberedValue()
                if (stateValue === empty) {
                    stateValue = AtomicReference(gestures.PlaybackState.None)
                    composerImpl.updateRememberedValue(stateValue)
                }
                val stateRef = stateValue as AtomicReference<gestures.PlaybackState>
                var counterValue = composerImpl.rememberedValue()
                if (counterValue === empty) {
                    counterValue = AtomicInteger(0)
                    composerImpl.updateRememberedValue(counterValue)
                }
                val counter = counterValue as AtomicInteger
                var flagValue = composerImpl.rememberedValue()
                if (flagValue === empty) {
                    flagValue = AtomicReference<Boolean>(false)
                    composerImpl.updateRememberedValue(flagValue)
                }
                val flagRef = flagValue as AtomicReference<Boolean>
                val unit = Unit
                // changedInstance compares the refs by identity. The cleanup lambda is rebuilt
                // only when a ref differs from the last composition or its slot is empty.
                val refsChanged = composerImpl.changedInstance(startRef) or composerImpl.changedInstance(pendingRef)
                var cleanup = composerImpl.rememberedValue()
                if (refsChanged || cleanup === empty) {
                    cleanup = app.lambdas.LambdaDispatch1(startRef, pendingRef, 7)
                    composerImpl.updateRememberedValue(cleanup)
                }
                // The effect is keyed on Unit, which never changes, so recomposition does not
                // restart it. It starts when this branch first composes, and its disposal runs
                // when the branch leaves composition.
                androidx.compose.runtime.bridge.DisposableEffectBridge.DisposableEffect(unit, cleanup as (Any?) -> Any?, composerImpl, 0)
                // The handler is rebuilt when any of these fourteen inputs differs from the
                // previous composition, including the three numeric constants. Each changed or
                // changedInstance call reads its own slot, so adding, removing or reordering
                // entries shifts every later comparison.
                val handlerChanged = composerImpl.changedInstance(flagRef) or composerImpl.changed(callback) or composerImpl.changedInstance(stateRef) or composerImpl.changedInstance(counter) or
                        composerImpl.changedInstance(startRef) or composerImpl.changedInstance(pendingRef) or composerImpl.changed(otherCallback) or composerImpl.changedInstance(gestureState) or composerImpl.changed(onAction) or
                        composerImpl.changed(density) or composerImpl.changed(3200.0f) or composerImpl.changedInstance(coroutineScope) or composerImpl.changed(0.048f) or composerImpl.changed(160L)
                var handler = composerImpl.rememberedValue()
                if (handlerChanged || handler === empty) {
                    // Whichever handler is stored here receives all key events until one of the
                    // inputs above changes.
                    val swipeHandler = gestures.SwipeGestureHandler(stateRef, counter, startRef, gestureState, onAction, density, coroutineScope, pendingRef,
                            otherCallback, flagRef, callback)
                    composerImpl.updateRememberedValue(swipeHandler)
                    handler = swipeHandler
                }
                // onPreviewKeyEvent hands key events to the handler before focused children see
                // them. The handler's Boolean result marks whether the event was consumed.
                var result: androidx.compose.ui.Modifier = modifier.onPreviewKeyEvent(handler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                // With flag true, the key-handling Modifier is wrapped again by composed with a
                // GestureElement.
                if (flag) {
                    val gestureLocal = gestures.GestureLocals.localGesture
                    result = androidx.compose.ui.bridge.ComposedBridge.composed(result, gestures.GestureElement(Long.MAX_VALUE))
                }
                composerImpl.endReplaceGroup()
                return result
            }
            else -> {
                // message may be null. In that case only an empty group is emitted and no error
                // text appears above the buttons.
                val message = subject as String?
                val focusRequester = holder as androidx.compose.ui.focus.FocusRequester
                val onConfirm = action as () -> Unit
                val onDismiss = extra as () -> Unit
                val currentComposer = composer as androidx.compose.runtime.Composer
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                // skipFlag is bit 0 of changed, the same bit the other branches pass inline.
                val skipFlag = intValue and 1
                val composerImpl = currentComposer as androidx.compose.runtime.Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, dirty, skipFlag)) {
                    // The two branches use distinct group keys, so the row after them keeps its
                    // slot position whether or not the message is shown.
                    if (message == null) {
                        composerImpl.startReplaceGroup(1227648078)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1227648079)
                        // The two colours are fixed values passed to ErrorMessage, not read from
                        // the theme.
                        errors.ErrorViews.ErrorMessage(message, androidx.compose.ui.graphics.Color(868624424).value.toLong(), androidx.compose.ui.graphics.Color(4294937216L).value.toLong(), currentComposer, 432)
                        composerImpl.endReplaceGroup()
                    }
                    // The row fills the width, spaces its buttons by itemGap, and aligns them to
                    // the top through rowAlignment.
                    val rowModifier = baseModifier.fillMaxWidth(1.0f)
                    val arrangements = androidx.compose.foundation.layout.Arrangement.Start
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(app.ui.theme.AppSpacing.itemGap), rowAlignment, currentComposer, 0)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = currentComposer.materialize(rowModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(currentComposer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(currentComposer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // Only the confirm button is given the focus requester. The dismiss button
                    // carries the weight alone.
                    val confirmModifier = (androidx.compose.foundation.layout.bridge.rowWeight(baseModifier, 1.0f)).focusRequester(focusRequester)
                    val colorsLocal = app.ui.theme.LocalAppColors
                    val localsComposer = currentComposer as androidx.compose.runtime.Composer
                    // This colour set is built for the confirm button only. The dismiss button
                    // builds an equal set again from the same two theme reads.
                    val buttonColors = androidx.tv.material3.bridge.ButtonBridge.colors((androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).backgroundCard.value.toLong(), (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).textPrimary.value.toLong(), 0L, 0L, 0L, 0L, currentComposer, 252)
                    val confirmLabel = errors.ErrorViews.primaryButtonLabel
                    // When flag is true, both buttons are disabled. flag also goes to the dismiss
                    // button's label lambda.
                    val enabled = !flag
                    // The confirm label is the fixed primaryButtonLabel from ErrorViews. The
                    // dismiss label is a remembered composable lambda built from flag.
                    androidx.tv.material3.bridge.ButtonBridge.Button(onConfirm, confirmModifier, enabled, null, null, buttonColors, null, null, confirmLabel, currentComposer, 0, 384, 3956)
                    androidx.tv.material3.bridge.ButtonBridge.Button(onDismiss, androidx.compose.foundation.layout.bridge.rowWeight(baseModifier, 1.0f), enabled, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors((androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).backgroundCard.value.toLong(), (androidx.compose.runtime.bridge.consume(localsComposer, colorsLocal) as app.ui.theme.AppColors).textPrimary.value.toLong(), 0L, 0L, 0L, 0L, currentComposer, 252),
                            null, null, androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-997072240, true, common.ButtonLabelLambda(flag, 20), currentComposer, 54), currentComposer, 0, 384, 3956)
                    // This closes the row opened by startReusableNode. The error message group above was already
                    // closed before the row began.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
