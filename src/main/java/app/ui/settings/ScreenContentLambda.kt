/*
 * Draws one of five Compose layouts for settings screens, picked by an integer kind that the
 * chosen constructor sets. Each constructor stores its arguments in the same shared fields, most
 * typed Any?. invoke casts them back by kind, so a field's meaning depends on the kind and a wrong
 * pairing throws ClassCastException. Kinds 0 and 1 draw a focusable input card followed by a
 * right-aligned row of three buttons. Kind 2 adds a regex preset list and an error line, kind 3
 * draws a theme list with AMOLED switches, and any other kind passes addon and stream group data
 * to StreamSources. Every branch relies on remembered composer slots read in a fixed order.
 */
package app.ui.settings

import app.addons.AddonLoadState
import app.ui2.PeerState
import app.ui.appearance.ThemeListContent
import app.ui.autoplay.RegexInputFieldContent
import app.ui.detail.CallbackAdapter
import app.search.FocusStateUpdater
import app.ui.dialogs.ConfirmButtonContent
import app.ui.dialogs.StateClearAction
import app.ui.theme.AppSpacing
import app.ui.screens.RequestFocusAction
import app.ui.screens.StateResettingAction
import app.ui.screens.StreamSourcesKt
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester

/**
 * Composable content shared by several settings dialogs and screens; [kind] selects which one is drawn.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Picks the branch in invoke. For 0 and 1 it is the first constructor's argument, while the
     * other three constructors fix it at 2, 3 or 4. Any value outside 0 to 3 takes the else
     * branch, which expects the stream-source layout.
     */
    @JvmField
    val kind: Int

    /**
     * For kinds 0 and 1 it is the focus state given to FocusStateUpdater and InputFieldContent.
     * For kind 2 it is the pattern state. For kind 3 it is the UI state read as EventSinkUiState.
     * For kind 4 it is handed to StateResettingAction.
     */
    @JvmField
    val primaryState: androidx.compose.runtime.MutableState<Any?>

    /**
     * For kinds 0 to 2 this is the field's FocusRequester and for kind 3 the list's, but for kind
     * 4 it is the addons list. The controller field below likewise holds the keyboard controller
     * for kinds 0 to 2, the ThemeViewModel for kind 3 and the group list for kind 4.
     */
    @JvmField
    val focusRequester: Any?

    @JvmField
    val controller: Any?

    @JvmField
    val secondaryState: androidx.compose.runtime.MutableState<Any?>

    /**
     * action, extra, status, owner and callback are reused the same way. Each constructor decides
     * which argument lands in which field, and the casts at the top of each branch of invoke must
     * match. Changing either side means changing the other.
     */
    @JvmField
    val action: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val status: Any?

    @JvmField
    val owner: Any?

    @JvmField
    val callback: Any?

    constructor(
        primaryState: androidx.compose.runtime.MutableState<Any?>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController,
        secondaryState: androidx.compose.runtime.MutableState<Any?>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        progressState: androidx.compose.runtime.MutableState<Any?>,
        viewModel: androidx.lifecycle.ViewModel,
        confirmAction: Function0<*>,
        kind: Int,
    ) {
        // Callers must pass 0 or 1 here. Branch 2 would cast extra to List and branch 3 would cast
        // controller to ThemeViewModel, and both throw with this layout.
        this.kind = kind
        // Kinds 0 and 1 share this layout. secondAction goes to extra, progressState to status,
        // viewModel to owner and confirmAction to callback, matching the casts at the top of both
        // branches.
        this.primaryState = primaryState
        this.focusRequester = focusRequester
        controller = keyboardController
        this.secondaryState = secondaryState
        action = firstAction
        extra = secondAction
        status = progressState
        owner = viewModel
        callback = confirmAction
    }

    /**
     * Builds kind 2. primaryState becomes the pattern state and secondaryState the error state.
     * presets goes to extra, fieldFocusState to callback, currentValue to status and onValueSaved
     * to owner. presets and currentValue may be null, which the branch's nullable casts accept.
     */
    constructor(
        presets: List<*>,
        primaryState: androidx.compose.runtime.MutableState<Any?>,
        secondaryState: androidx.compose.runtime.MutableState<Any?>,
        fieldFocusState: androidx.compose.runtime.MutableState<Any?>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController,
        firstAction: Function0<*>,
        currentValue: String?,
        onValueSaved: Function1<*, *>,
    ) {
        kind = 2
        extra = presets
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        callback = fieldFocusState
        this.focusRequester = focusRequester
        controller = keyboardController
        action = firstAction
        status = currentValue
        owner = onValueSaved
    }

    /**
     * Builds kind 4, which invoke reaches through its else branch. groups must contain only
     * AddonLoadState elements, because each one is cast while anyLoading is computed. addons,
     * selectedId, firstExtras and secondExtras may be null, since their casts are nullable.
     */
    constructor(
        addons: List<*>,
        groups: List<*>,
        selectedId: String?,
        onRetry: Function0<*>,
        onSelected: Function1<*, *>,
        firstExtras: List<*>,
        secondExtras: List<*>,
        primaryState: androidx.compose.runtime.MutableState<Any?>,
        secondaryState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        kind = 4
        focusRequester = addons
        controller = groups
        extra = selectedId
        action = onRetry
        callback = onSelected
        status = firstExtras
        owner = secondExtras
        this.primaryState = primaryState
        this.secondaryState = secondaryState
    }

    /**
     * Builds kind 3. viewModel goes to controller, listState to action, itemRequester to extra,
     * fallbackRequester to callback, and the two focus states to status and owner. primaryState
     * must hold an EventSinkUiState whenever the branch composes, because its value is cast to
     * that type.
     */
    constructor(
        viewModel: ThemeViewModel,
        primaryState: androidx.compose.runtime.MutableState<Any?>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        listState: androidx.compose.foundation.lazy.LazyListState,
        secondaryState: androidx.compose.runtime.MutableState<Any?>,
        itemRequester: androidx.compose.ui.focus.FocusRequester,
        fallbackRequester: androidx.compose.ui.focus.FocusRequester,
        itemFocusState: androidx.compose.runtime.MutableState<Any?>,
        fallbackFocusState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        kind = 3
        controller = viewModel
        this.primaryState = primaryState
        this.focusRequester = focusRequester
        action = listState
        this.secondaryState = secondaryState
        extra = itemRequester
        callback = fallbackRequester
        status = itemFocusState
        owner = fallbackFocusState
    }

    /**
     * scope is never read. composerParam must be a androidx.compose.runtime.Composer and changedParam an Int, or the casts
     * throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        // Shared by all branches: topStart aligns the boxes of kinds 2 and 3, top aligns the
        // button rows, and modifier is the empty Modifier that every chain starts from.
        val topStart = androidx.compose.ui.Alignment.TopStart
        val top = androidx.compose.ui.Alignment.Top
        val modifier = androidx.compose.ui.Modifier
        // Every remembered value below is built only when rememberedValue() returns this object, and is then
        // passed to updateRememberedValue. Comparison is by identity only.
        val empty = androidx.compose.runtime.Composer.Empty
        // Each branch casts its fields before emitting anything, so an object whose kind does not
        // match its constructor fails with ClassCastException before any UI is written.
        when (kind) {
            // Kind 0 emits a full-width input card, then a right-aligned row of two plain buttons
            // and an accent confirm button, all at the caller's layout level.
            0 -> {
                val requester = focusRequester as androidx.compose.ui.focus.FocusRequester
                val keyboard = controller as androidx.compose.ui.platform.SoftwareKeyboardController
                val onFirst = action as Function0<Unit>
                val onSecond = extra as Function0<Unit>
                // status holds progressState. It is read through the read-only State type, since
                // this branch only passes it on to ConfirmAction and ConfirmButtonContent.
                val progress = status as androidx.compose.runtime.State<Any?>
                val viewModel = owner as androidx.lifecycle.ViewModel
                val onConfirm = callback as Function0<Unit>
                val composer = composerParam as androidx.compose.runtime.Composer
                val changed = changedParam as Int
                val composerImpl = composer as androidx.compose.runtime.Composer
                // The body runs only when shouldExecute accepts the changed flags. With changed = 0x10 the
                // second argument is false; otherwise it is true. When shouldExecute refuses, skipToGroupEnd is called and
                // nothing here is emitted.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val fieldModifier = modifier.fillMaxWidth(1.0f)
                    // rememberedValue reads the next slot of the current group. The remember
                    // blocks in this branch must therefore run in the same order on every
                    // composition, because adding or skipping one shifts every later slot.
                    var focusCallback = composerImpl.rememberedValue()
                    val fieldFocusState = primaryState
                    if (focusCallback === empty) {
                        // This callback is built only on first composition, so it keeps the
                        // primaryState object seen then, even if a different state object is
                        // passed on a later call.
                        focusCallback = FocusStateUpdater(fieldFocusState, 12)
                        composerImpl.updateRememberedValue(focusCallback)
                    }
                    val focusAwareModifier = fieldModifier.onFocusChanged(focusCallback as (androidx.compose.ui.focus.FocusState) -> Unit)
                    // Both colour arguments are the same surface colour. LocalAppColors is
                    // consumed again for each read, not cached.
                    val surfaceColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), composer, 0, 58)
                    val spacing = AppSpacing
                    // focusBorderWidth sets the width of the focused border stroke. itemGap sets
                    // the width of the spacers between buttons.
                    val focusedBorderWidth = spacing.focusBorderWidth.value
                    val buttonSpacing = spacing.itemGap.value
                    val focusedStroke = androidx.compose.foundation.BorderStroke(Dp(focusedBorderWidth), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).focusBorder)
                    // Every shape in this branch is built from this one radius value of 10, so
                    // changing it here changes the card's focused, unfocused and base shapes
                    // together.
                    val cornerRadius = 10f
                    val focusedShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                    val focusedBorder = androidx.tv.material3.Border(focusedStroke, focusedShape)
                    // The unfocused border uses LocalFocusBorder's stroke at
                    // AppSpacing.borderWidth. CardBridge.border combines it with the focused
                    // border into one card border.
                    val stroke = androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder).stroke(spacing.borderWidth, 1.0f)
                    val shape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                    val surfaceBorder = androidx.tv.material3.bridge.CardBridge.border(focusedBorder, androidx.tv.material3.Border(stroke, shape), composer, 4)
                    val surfaceShape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius))
                    // A focused scale of 1.0 keeps the card at its normal size when it gains
                    // focus.
                    val surfaceScale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
                    // This follows the same slot-order rule. The RequestFocusAction is made once
                    // around requester and becomes the card's first argument.
                    var focusAction = composerImpl.rememberedValue()
                    if (focusAction === empty) {
                        focusAction = RequestFocusAction(requester, 5)
                        composerImpl.updateRememberedValue(focusAction)
                    }
                    val inputState = secondaryState
                    // The card's content is a remembered composable lambda wrapping
                    // InputFieldContent, which receives the requester, the keyboard controller,
                    // the input state and the focus state. The fixed key lets recomposition find
                    // the stored lambda again.
                    androidx.tv.material3.bridge.CardBridge.Card(focusAction as Function0<Unit>, focusAwareModifier, null, surfaceShape, surfaceColors, surfaceScale, surfaceBorder, null,
                            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-118353395, true, InputFieldContent(requester, keyboard, inputState, fieldFocusState, 0), composer, 54), composer, 805306374, 388)

                    // Row of dialog actions
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // Arrangement.End pushes the buttons to the right edge of the full-width row,
                    // and top aligns them at the top of the row.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.End, top, composer, 6)
                    // These four values are computed before the node opens because the updaterSet
                    // calls below store them on the row node: the key hash, the composition
                    // locals, the materialized modifier and the measure policy.
                    val keyHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, rowModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // This startReusableNode pairs with the endNode() at the end of the branch. The three buttons
                    // emitted between them belong to the row built from rowModifier and rowPolicy.
                    composerImpl.startReusableNode()
                    // On first composition a new layout node is made from the factory. On later
                    // ones the existing node is reused, and updaterSet writes only values that
                    // differ from the stored ones.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // The first two buttons use surface and onSurface colours and take their
                    // content from DialogButtonContents. Their click handlers are the
                    // constructor's firstAction and secondAction, unchanged.
                    androidx.tv.material3.bridge.ButtonBridge.Button(onFirst, null, false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), 0L, 0L, 0L, 0L, composer, 252), null, null, DialogButtonContents.textInputFirstButton,
                            composer, 0, 384, 3966)
                    // A spacer of itemGap width separates each pair of buttons in the row.
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(modifier.width(Dp(buttonSpacing)), composer, 0)
                    androidx.tv.material3.bridge.ButtonBridge.Button(onSecond, null, false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), 0L, 0L, 0L, 0L, composer, 252), null, null, DialogButtonContents.textInputSecondButton,
                            composer, 0, 384, 3966)
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(modifier.width(Dp(buttonSpacing)), composer, 0)
                    // The flags are joined with the non-short-circuit or, so every changed call
                    // runs each time. Each call uses a slot, and skipping one would misalign the
                    // remembered values that follow. A change in any one of the four rebuilds the
                    // confirm action. viewModel is compared by identity, the others by equals.
                    val invalid = composerImpl.changed(progress) or composerImpl.changedInstance(viewModel) or composerImpl.changed(inputState) or composerImpl.changed(onConfirm)
                    var confirm = composerImpl.rememberedValue()
                    if (invalid || confirm === empty) {
                        // The leading 0 is passed to ConfirmAction as it stands; kind 1 passes 2
                        // in the same position.
                        confirm = ConfirmAction(0, inputState, viewModel, onConfirm, progress)
                        composerImpl.updateRememberedValue(confirm)
                    }
                    // Only the confirm button uses the accent colour. Its content is built from
                    // progress through ConfirmButtonContent inside another remembered composable
                    // lambda.
                    androidx.tv.material3.bridge.ButtonBridge.Button(confirm as Function0<Unit>, null, false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).accent.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), 0L, 0L, 0L, 0L, composer, 252), null, null,
                            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1095093731, true, ConfirmButtonContent(progress, 1), composer, 54), composer, 0, 384, 3966)
                    // Closes the row node opened earlier. The card above was emitted by its own
                    // call and needs no endNode here.
                    composerImpl.endNode()
                } else {
                    // This runs when shouldExecute refuses. The group's stored content and all its
                    // remembered slots are left as they were.
                    composerImpl.skipToGroupEnd()
                }
            }

            // Kind 1 repeats kind 0 with different arguments. FocusStateUpdater gets 23 and
            // RequestFocusAction gets 8, the composable lambdas have their own keys, the first two
            // buttons use the valueInput contents, and ConfirmAction and ConfirmButtonContent get
            // 2.
            1 -> {
                val requester = focusRequester as androidx.compose.ui.focus.FocusRequester
                val keyboard = controller as androidx.compose.ui.platform.SoftwareKeyboardController
                val onFirst = action as Function0<Unit>
                val onSecond = extra as Function0<Unit>
                val progress = status as androidx.compose.runtime.State<Any?>
                val viewModel = owner as androidx.lifecycle.ViewModel
                val onConfirm = callback as Function0<Unit>
                val composer = composerParam as androidx.compose.runtime.Composer
                val changed = changedParam as Int
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Same skip rule as kind 0: shouldExecute decides from the low bit and the 0x11 mask of
                // changed.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val fieldModifier = modifier.fillMaxWidth(1.0f)
                    var focusCallback = composerImpl.rememberedValue()
                    val fieldFocusState = primaryState
                    if (focusCallback === empty) {
                        focusCallback = FocusStateUpdater(fieldFocusState, 23)
                        composerImpl.updateRememberedValue(focusCallback)
                    }
                    val focusAwareModifier = fieldModifier.onFocusChanged(focusCallback as (androidx.compose.ui.focus.FocusState) -> Unit)
                    val surfaceColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), composer, 0, 58)
                    val spacing = AppSpacing
                    val focusedBorderWidth = spacing.focusBorderWidth.value
                    val buttonSpacing = spacing.itemGap.value
                    val focusedStroke = androidx.compose.foundation.BorderStroke(Dp(focusedBorderWidth), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).focusBorder)
                    val cornerRadius = 10f
                    val focusedShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                    val focusedBorder = androidx.tv.material3.Border(focusedStroke, focusedShape)
                    val stroke = androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder).stroke(spacing.borderWidth, 1.0f)
                    val shape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                    val surfaceBorder = androidx.tv.material3.bridge.CardBridge.border(focusedBorder, androidx.tv.material3.Border(stroke, shape), composer, 4)
                    val surfaceShape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius))
                    val surfaceScale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
                    var focusAction = composerImpl.rememberedValue()
                    if (focusAction === empty) {
                        focusAction = RequestFocusAction(requester, 8)
                        composerImpl.updateRememberedValue(focusAction)
                    }
                    val inputState = secondaryState
                    androidx.tv.material3.bridge.CardBridge.Card(focusAction as Function0<Unit>, focusAwareModifier, null, surfaceShape, surfaceColors, surfaceScale, surfaceBorder, null,
                            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1417525718, true, InputFieldContent(requester, keyboard, inputState, fieldFocusState, 1), composer, 54), composer, 805306374, 388)

                    // Row of dialog actions
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.End, top, composer, 6)
                    val keyHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, rowModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // Opens the row node that the endNode at the end of this branch closes. The
                    // three buttons and two spacers between them are its children.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    androidx.tv.material3.bridge.ButtonBridge.Button(onFirst, null, false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), 0L, 0L, 0L, 0L, composer, 252), null, null, DialogButtonContents.valueInputFirstButton,
                            composer, 0, 384, 3966)
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(modifier.width(Dp(buttonSpacing)), composer, 0)
                    androidx.tv.material3.bridge.ButtonBridge.Button(onSecond, null, false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), 0L, 0L, 0L, 0L, composer, 252), null, null, DialogButtonContents.valueInputSecondButton,
                            composer, 0, 384, 3966)
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(modifier.width(Dp(buttonSpacing)), composer, 0)
                    // The or here is non-short-circuit, as in kind 0, so all four changed calls
                    // use their slots on every composition.
                    val invalid = composerImpl.changed(progress) or composerImpl.changedInstance(viewModel) or composerImpl.changed(inputState) or composerImpl.changed(onConfirm)
                    var confirm = composerImpl.rememberedValue()
                    if (invalid || confirm === empty) {
                        confirm = ConfirmAction(2, inputState, viewModel, onConfirm, progress)
                        composerImpl.updateRememberedValue(confirm)
                    }
                    androidx.tv.material3.bridge.ButtonBridge.Button(confirm as Function0<Unit>, null, false, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).accent.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), 0L, 0L, 0L, 0L, composer, 252), null, null,
                            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(1310567340, true, ConfirmButtonContent(progress, 2), composer, 54), composer, 0, 384, 3966)
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Kind 2 emits a box capped at 460 dp high. Inside it is a column holding a title, a
            // horizontal preset list, the pattern card, an optional error line and a button row.
            2 -> {
                // presets may be null. It is only compared and passed on to
                // RegexPresetListContent, never read here.
                val presets = extra as List<*>?
                val fieldFocusState = callback as androidx.compose.runtime.MutableState<Any?>
                val requester = focusRequester as androidx.compose.ui.focus.FocusRequester
                val keyboard = controller as androidx.compose.ui.platform.SoftwareKeyboardController
                val onFirst = action as Function0<Unit>
                val currentValue = status as String?
                val onValueSaved = owner as Function1<Any?, Unit>
                val composer = composerParam as androidx.compose.runtime.Composer
                val changed = changedParam as Int
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    // heightIn sets a maximum of 460 dp and no minimum, so shorter content keeps
                    // its own height.
                    val boxModifier = modifier.fillMaxWidth(1.0f).heightIn(max = Dp(460f))
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    val keyHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setter keys are kept in locals because the column and row nodes below
                    // reuse the same four setters and the reconcile step.
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val boxKeyHash = keyHash
                    val setKeyHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, boxKeyHash, setKeyHash)
                    val applyNode = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, setModifier)

                    // itemSpacing and buttonSpacing both come from itemGap. The first spaces the
                    // column's children vertically; the second spaces the preset list items and
                    // the buttons horizontally.
                    val columnModifier = modifier.fillMaxWidth(1.0f)
                    val spacing = AppSpacing
                    val itemSpacing = spacing.itemGap.value
                    val buttonSpacing = spacing.itemGap.value
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(itemSpacing), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnKeyHash, setKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnMaterialized, setModifier)
                    // The title is a string resource shown in the titleSmall style, coloured with
                    // textSecondary.
                    val presetsTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.autoplay_regex_presets, composer, 0)
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val titleStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).titleSmall
                    androidx.compose.material3.bridge.TextBridge.Text(presetsTitle, null, androidx.compose.runtime.bridge.consume(composer, LocalAppColors).textSecondary.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                    val rememberedRequester = composerImpl.rememberedValue()
                    // The stored requester is reused when present. Otherwise a new one is made and
                    // stored.
                    val listRequester = (if (rememberedRequester === empty) androidx.compose.ui.focus.FocusRequester().also { composerImpl.updateRememberedValue(it) } else rememberedRequester) as androidx.compose.ui.focus.FocusRequester
                    // The remembered requester is attached to the preset LazyRow and also passed
                    // into RegexPresetListContent.
                    val listModifier = modifier.focusRequester(listRequester)
                    val listArrangement = androidx.compose.foundation.layout.bridge.spacedBy(buttonSpacing)
                    // Composer.changed compares with equals, so an equal new presets list does not
                    // rebuild the list content. Both checks run every time because they are joined
                    // with or.
                    val presetsChanged = composerImpl.changed(presets)
                    val patternState = primaryState
                    val listInvalid = presetsChanged or composerImpl.changed(patternState)
                    var listContent = composerImpl.rememberedValue()
                    val errorState = secondaryState
                    // Only presets and the pattern state are checked. The requester is remembered
                    // and stable, and the error state is captured as it is when the content is
                    // rebuilt.
                    if (listInvalid || listContent === empty) {
                        listContent = RegexPresetListContent(presets, listRequester, patternState, errorState)
                        composerImpl.updateRememberedValue(listContent)
                    }
                    // The LazyRow runs its builder from the remembered content. Because it sits
                    // inside the column, the column's spacing separates it from the title and the
                    // card.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(listModifier, null, null, false, listArrangement, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 0, 494)

                    val fieldModifier = modifier.fillMaxWidth(1.0f)
                    // In kind 2 the focus updater is built on fieldFocusState, taken from
                    // callback, because primaryState carries the pattern here.
                    var focusCallback = composerImpl.rememberedValue()
                    if (focusCallback === empty) {
                        focusCallback = FocusStateUpdater(fieldFocusState, 24)
                        composerImpl.updateRememberedValue(focusCallback)
                    }
                    val focusAwareModifier = fieldModifier.onFocusChanged(focusCallback as (androidx.compose.ui.focus.FocusState) -> Unit)
                    val surfaceColors = androidx.tv.material3.bridge.CardBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), composer, 0, 58)
                    // The card styling matches kinds 0 and 1, reusing the same AppSpacing values
                    // and the same radius value.
                    val focusedBorderWidth = spacing.focusBorderWidth.value
                    val focusedStroke = androidx.compose.foundation.BorderStroke(Dp(focusedBorderWidth), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).focusBorder)
                    val cornerRadius = 10f
                    val focusedShape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                    val focusedBorder = androidx.tv.material3.Border(focusedStroke, focusedShape)
                    val stroke = androidx.compose.runtime.bridge.consume(composer, LocalFocusBorder).stroke(spacing.borderWidth, 1.0f)
                    val shape = androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)
                    val surfaceBorder = androidx.tv.material3.bridge.CardBridge.border(focusedBorder, androidx.tv.material3.Border(stroke, shape), composer, 4)
                    val surfaceShape = androidx.tv.material3.CardDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius))
                    val surfaceScale = androidx.tv.material3.CardDefaults.scale(focusedScale = 1.0f)
                    var focusAction = composerImpl.rememberedValue()
                    if (focusAction === empty) {
                        focusAction = RequestFocusAction(requester, 9)
                        composerImpl.updateRememberedValue(focusAction)
                    }
                    // The card's content is RegexInputFieldContent. It receives the error state
                    // along with the requester, the keyboard controller, the pattern and the focus
                    // state.
                    androidx.tv.material3.bridge.CardBridge.Card(focusAction as Function0<Unit>, focusAwareModifier, null, surfaceShape, surfaceColors, surfaceScale, surfaceBorder, null,
                            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-2036790437, true, RegexInputFieldContent(requester, keyboard, patternState, fieldFocusState, errorState), composer, 54), composer, 805306374, 388)

                    // Error message below the pattern field
                    if (errorState.value as String? != null) {
                        // The shown and hidden cases use replace groups with different keys, so
                        // switching between them replaces the group instead of reusing the other
                        // case's slots. For example, errorState going from null to a message swaps
                        // the empty group for the one holding the text. Reading errorState.value
                        // here also makes this scope recompose when it changes.
                        composerImpl.startReplaceGroup(1232007437)
                        val value = errorState.value as String?
                        val message = value ?: ""
                        androidx.compose.material3.bridge.TextBridge.Text(message, null, androidx.compose.runtime.bridge.consume(composer, LocalAppColors).error.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodySmall, composer, 0, 0, 65530)
                        composerImpl.endReplaceGroup()
                    } else {
                        // This empty group keeps a group present in the slot table when there is
                        // no error message.
                        composerImpl.startReplaceGroup(1232238077)
                        composerImpl.endReplaceGroup()
                    }

                    // Row of dialog actions
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // This row sits inside the column, so it follows the card and any error line,
                    // and like the other dialogs it is aligned to the end.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.End, top, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.bridge.materializeModifier(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowKeyHash, setKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, applyNode)
                    androidx.compose.runtime.bridge.updaterSet(composer, rowMaterialized, setModifier)
                    // Unlike kinds 0 and 1, these colour calls also pass surfaceFocused and
                    // onFocusBackground. Each button also gets an explicit rounded shape built
                    // from the same radius value.
                    val firstColors = androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surfaceFocused.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onFocusBackground.value.toLong(), 0L, 0L, composer,
                            240)
                    androidx.tv.material3.bridge.ButtonBridge.Button(onFirst, null, false, null, androidx.tv.material3.ButtonDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius)), firstColors, null, null, DialogButtonContents.regexPresetFirstButton, composer,
                            0, 384, 3902)
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(modifier.width(Dp(buttonSpacing)), composer, 0)
                    val secondColors = androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surfaceFocused.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onFocusBackground.value.toLong(), 0L, 0L,
                            composer, 240)
                    val secondShape = androidx.tv.material3.ButtonDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius))
                    // The clear action is rebuilt only when the pattern state object changes.
                    // StateClearAction receives the pattern and error states with 15.
                    val patternChanged = composerImpl.changed(patternState)
                    var clearAction = composerImpl.rememberedValue()
                    if (patternChanged || clearAction === empty) {
                        clearAction = StateClearAction(patternState, errorState, 15)
                        composerImpl.updateRememberedValue(clearAction)
                    }
                    androidx.tv.material3.bridge.ButtonBridge.Button(clearAction as Function0<Unit>, null, false, null, secondShape, secondColors, null, null, DialogButtonContents.regexPresetSecondButton, composer, 0, 384, 3902)
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(modifier.width(Dp(buttonSpacing)), composer, 0)
                    val confirmColors = androidx.tv.material3.bridge.ButtonBridge.colors(androidx.compose.runtime.bridge.consume(composer, LocalAppColors).accent.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onSurface.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).surfaceFocused.value.toLong(), androidx.compose.runtime.bridge.consume(composer, LocalAppColors).onFocusBackground.value.toLong(), 0L, 0L,
                            composer, 240)
                    val confirmShape = androidx.tv.material3.ButtonDefaults.shape(androidx.compose.foundation.shape.bridge.roundedCornerShape(cornerRadius))
                    // currentValue is compared with equals, so a new string with the same text
                    // does not rebuild the confirm action. The pattern state and onValueSaved are
                    // checked the same way, and all three checks always run.
                    val confirmInvalid = composerImpl.changed(patternState) or composerImpl.changed(currentValue) or composerImpl.changed(onValueSaved)
                    var confirm = composerImpl.rememberedValue()
                    if (confirmInvalid || confirm === empty) {
                        // This ConfirmAction form takes the current value, the save callback and
                        // both states, unlike the numbered form used in kinds 0 and 1.
                        confirm = ConfirmAction(currentValue, onValueSaved, patternState, errorState)
                        composerImpl.updateRememberedValue(confirm)
                    }
                    androidx.tv.material3.bridge.ButtonBridge.Button(confirm as Function0<Unit>, null, false, null, confirmShape, confirmColors, null, null, DialogButtonContents.regexPresetConfirmButton, composer, 0, 384, 3902)
                    // The three trues match the box, column and row opened in this branch. The
                    // other branches close their single node with endNode().
                    composerImpl.endNode()
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    // As in the other branches, skipping leaves all three nodes and their slots as
                    // they were.
                    composerImpl.skipToGroupEnd()
                }
            }

            // Kind 3 emits a full-width box holding the theme list and its scroll indicator, then
            // one or two switch rows placed after the box at the caller's layout level.
            3 -> {
                val viewModel = controller as ThemeViewModel
                val listRequester = focusRequester as androidx.compose.ui.focus.FocusRequester
                val listState = action as androidx.compose.foundation.lazy.LazyListState
                val itemRequester = extra as androidx.compose.ui.focus.FocusRequester
                val fallbackRequester = callback as androidx.compose.ui.focus.FocusRequester
                val itemFocusState = status as androidx.compose.runtime.MutableState<Any?>
                val fallbackFocusState = owner as androidx.compose.runtime.MutableState<Any?>
                val composer = composerParam as androidx.compose.runtime.Composer
                val changed = changedParam as Int
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Same skip rule as the other branches. When shouldExecute refuses, neither the list nor the
                // toggles are emitted.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val boxModifier = modifier.fillMaxWidth(1.0f)
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    val keyHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.bridge.materializeModifier(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    val listModifier = modifier.fillMaxWidth(1.0f).focusRequester(listRequester)
                    // One contentPadding value pads all four sides of the list. For example, a
                    // value of 16 gives 16 dp of start, top, end and bottom padding.
                    val contentPadding = AppSpacing.contentPadding.value
                    val listPadding = PaddingValues(Dp(contentPadding), Dp(contentPadding), Dp(contentPadding), Dp(contentPadding))
                    // Items are spaced 10 dp apart, a fixed value not taken from AppSpacing.
                    val listArrangement = androidx.compose.foundation.layout.bridge.spacedBy(10f)
                    val uiState = primaryState
                    val uiStateChanged = composerImpl.changed(uiState)
                    val otherState = secondaryState
                    // All four checks always run. uiState, otherState and itemRequester are
                    // compared by equals and viewModel by identity through changedInstance. The
                    // list and fallback requesters and the two focus states are captured but not
                    // checked.
                    val listInvalid = uiStateChanged or composerImpl.changed(otherState) or composerImpl.changedInstance(viewModel) or composerImpl.changed(itemRequester)
                    var listContent = composerImpl.rememberedValue()
                    if (listInvalid || listContent === empty) {
                        listContent = ThemeListContent(uiState, otherState, viewModel, itemRequester, listRequester, fallbackRequester, itemFocusState, fallbackFocusState)
                        composerImpl.updateRememberedValue(listContent)
                    }
                    // listState comes from the caller, so the same state is shared with
                    // ScrollIndicator.show, and the scroll position is kept outside this lambda.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(listModifier, listState, listPadding, false, listArrangement, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 24576, 488)
                    // The indicator is the box's second child, so it is laid over the list: Box
                    // draws later children above earlier ones.
                    ScrollIndicator.show(listState, null, composer, 6)
                    // This closes the box. The switch rows that follow are emitted at the caller's
                    // level, not inside the box.
                    composerImpl.endNode()
                    val amoledTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.appearance_amoled_mode, composer, 0)
                    val amoledSubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.appearance_amoled_mode_subtitle, composer, 0)
                    // Reading uiState.value during composition subscribes this scope, so a new
                    // state value recomposes it. isEnabled drives the first switch and also
                    // decides whether the second row exists.
                    val amoledMode = (uiState.value as EventSinkUiState).isEnabled
                    // The toggle is rebuilt when the view model instance or the uiState object
                    // changes. AppearanceToggleAction gets 1 here and 2 for the second row.
                    val amoledInvalid = composerImpl.changedInstance(viewModel) or composerImpl.changed(uiState)
                    var amoledToggle = composerImpl.rememberedValue()
                    if (amoledInvalid || amoledToggle === empty) {
                        amoledToggle = AppearanceToggleAction(viewModel, uiState, 1)
                        composerImpl.updateRememberedValue(amoledToggle)
                    }
                    app.ui.settings.bridge.SettingsRows.switchRow(amoledTitle, amoledSubtitle, amoledMode, amoledToggle as Function0<Unit>, null, null, false, composer, 0, 112)
                    // The surfaces option only shows while AMOLED mode is on
                    if ((uiState.value as EventSinkUiState).isEnabled) {
                        // The shown and hidden cases use different replace-group keys, so their
                        // slots stay separate. For example, isEnabled going from true to false
                        // drops this group together with its remembered toggle, and going back
                        // builds a fresh one.
                        composerImpl.startReplaceGroup(-1348190852)
                        val surfacesTitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.appearance_amoled_surfaces_mode, composer, 0)
                        val surfacesSubtitle = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.appearance_amoled_surfaces_mode_subtitle, composer, 0)
                        // The second switch shows isVisible, read from the same EventSinkUiState.
                        val surfacesMode = (uiState.value as EventSinkUiState).isVisible
                        val surfacesInvalid = composerImpl.changedInstance(viewModel) or composerImpl.changed(uiState)
                        var surfacesToggle = composerImpl.rememberedValue()
                        if (surfacesInvalid || surfacesToggle === empty) {
                            surfacesToggle = AppearanceToggleAction(viewModel, uiState, 2)
                            composerImpl.updateRememberedValue(surfacesToggle)
                        }
                        app.ui.settings.bridge.SettingsRows.switchRow(surfacesTitle, surfacesSubtitle, surfacesMode, surfacesToggle as Function0<Unit>, null, null, false, composer, 0, 112)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1347634433)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Kind 4, like any kind outside 0 to 3, casts the stream-source data back out of
                // the fields that the addon constructor filled.
                val addons = focusRequester as List<*>?
                val groups = controller as List<*>
                val selectedId = extra as String?
                val onRetry = action as Function0<Unit>
                val onSelected = callback as Function1<Any?, Unit>
                val firstExtras = status as List<*>?
                val secondExtras = owner as List<*>?
                val composer = composerParam as androidx.compose.runtime.Composer
                // True while any stream group is still loading
                val anyLoading = (groups as Iterable<*>).any { (it as AddonLoadState).state == PeerState.LOADING }
                // This branch has no shouldExecute check on the changed flags, so it runs on every call and
                // never calls skipToGroupEnd.
                val composerImpl = composer as androidx.compose.runtime.Composer
                // The retry action is rebuilt only when onRetry changes. The two states are taken
                // from primaryState and secondaryState at that moment, so a new state object alone
                // does not rebuild it.
                val retryChanged = composerImpl.changed(onRetry)
                var retryAction = composerImpl.rememberedValue()
                if (retryChanged || retryAction === empty) {
                    val firstState = primaryState
                    val secondState = secondaryState
                    retryAction = StateResettingAction(onRetry, firstState, secondState, 3)
                    composerImpl.updateRememberedValue(retryAction)
                }
                val retry = retryAction as Function0<Unit>
                // CallbackAdapter wraps onSelected with 12 and is rebuilt only when onSelected
                // changes by equals.
                val selectedChanged = composerImpl.changed(onSelected)
                var selectAction = composerImpl.rememberedValue()
                if (selectedChanged || selectAction === empty) {
                    selectAction = CallbackAdapter(12, onSelected)
                    composerImpl.updateRememberedValue(selectAction)
                }
                // anyLoading is derived from groups. With three groups of which one is LOADING it
                // is true, and with an empty list it is false. The lists, selectedId, the wrapped
                // callbacks and the StreamScreen string are passed through unchanged.
                StreamSourcesKt.StreamSources(addons, groups, selectedId, anyLoading, retry, selectAction as Function1<Any?, Unit>, firstExtras, secondExtras, null, "StreamScreen", composer,
                        805306368, 256)
            }
        }
        // Every branch ends here with Unit, which only satisfies the Any? return type of
        // Function3.
        return Unit
    }
}
