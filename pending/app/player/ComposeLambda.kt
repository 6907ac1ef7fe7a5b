@file:Suppress("UNCHECKED_CAST")

package app.player

import com.sysalin.tv.domain.model.CustomThemeColors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

// Bodies of several composable lambdas sharing one class; caseIndex selects which body runs.
class ComposeLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Each constructor fills all six fields in its own order. The branch in invoke for that
     * caseIndex must read them back from the same fields, or its casts will throw.
     */
    @JvmField val caseIndex: Int
    @JvmField val subject: Any?
    @JvmField val flag: Boolean
    @JvmField val holder: Any?
    @JvmField val action: Any?
    @JvmField val extra: Any?

    constructor(focusRequester: b2.a0_2, message: String?, onConfirm: Function0<*>, onDismiss: Function0<*>, busy: Boolean) {
        // This is the only constructor that sets caseIndex 6, so the `else` branch of invoke runs
        // only for objects built here.
        caseIndex = 6
        subject = message
        flag = busy
        holder = focusRequester
        action = onConfirm
        extra = onDismiss
    }

    /**
     * onDismiss goes into `action` and onApply into `extra`, the reverse of the parameter order.
     * Case 1 reads them back from those fields.
     */
    constructor(colors: CustomThemeColors, colorError: g1.k1_2, onDismiss: Function0<*>, onApply: Function1<*, *>, clearable: Boolean) {
        caseIndex = 1
        subject = colors
        extra = onApply
        action = onDismiss
        flag = clearable
        holder = colorError
    }

    constructor(icon: j2.e_2?, selected: Boolean, title: String, colorState: g1.g3_2, selectedState: g1.k1_2) {
        caseIndex = 4
        action = icon
        flag = selected
        subject = title
        extra = colorState
        holder = selectedState
    }

    constructor(item: app.ui.settings.SettingItem, checkedState: g1.k1_2, focusRequester: b2.a0_2, autoFocus: Boolean, focusedState: g1.k1_2) {
        caseIndex = 2
        action = item
        holder = checkedState
        subject = focusRequester
        flag = autoFocus
        extra = focusedState
    }

    /**
     * busy is shared by both button labels in case 3, so the two buttons always show the same busy
     * state.
     */
    constructor(firstAction: Function0<*>, firstFocus: b2.a0_2, secondAction: Function0<*>, secondFocus: b2.a0_2, busy: Boolean) {
        caseIndex = 3
        action = firstAction
        subject = firstFocus
        holder = secondAction
        extra = secondFocus
        flag = busy
    }

    constructor(onClick: Function0<*>, checked: Boolean, focusRequesters: List<*>, checkedState: g1.k1_2, focusedState: g1.k1_2) {
        caseIndex = 0
        action = onClick
        flag = checked
        subject = focusRequesters
        holder = checkedState
        extra = focusedState
    }

    constructor(callback: Function1<*, *>, otherCallback: Function1<*, *>, gestureState: a0.g3_2, onAction: Function0<*>, repeating: Boolean) {
        caseIndex = 5
        subject = callback
        holder = otherCallback
        extra = gestureState
        action = onAction
        flag = repeating
    }

    /**
     * `changed` must be an Int and `composer` must cast to g1.l0_2. Any other value throws
     * ClassCastException before any body runs.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val rowAlignment = w1.b_2.j
        val baseModifier = w1.n_2.b
        val empty = g1.n_2.a
        when (caseIndex) {
            0 -> {
                val onClick = action as () -> Unit
                val focusRequesters = subject as List<*>
                val checkedState = holder as g1.k1_2
                val focusedState = extra as g1.k1_2
                val currentComposer = composer as g1.o_2
                val intValue = changed as Int
                // Only bits 0x01 and 0x10 are tested. For changed = 16 the body may be skipped
                // (dirty is false). Values 0, 1 and 17 all make dirty true.
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as g1.l0_2
                // When U returns false the body is skipped and X runs instead, so nothing below is
                // rebuilt on that pass.
                if (composerImpl.U(intValue and 1, dirty)) {
                    var focusLambda = composerImpl.R()
                    // Both lambdas here are built once and then reused. They are not rebuilt if
                    // checkedState or focusedState is later replaced by another object.
                    if (focusLambda === empty) {
                        focusLambda = common.FocusStateLambda(checkedState, focusedState, 3)
                        composerImpl.o0(focusLambda)
                    }
                    val onCheckedChange = focusLambda as (Any?) -> Unit
                    // Only the first requester is used, and an empty list throws
                    // IndexOutOfBoundsException.
                    val focusModifier = b2.d_2.d(baseModifier, focusRequesters[0] as b2.a0_2)
                    var focusChangeLambda = composerImpl.R()
                    if (focusChangeLambda === empty) {
                        focusChangeLambda = shared.FocusChangeLambda(focusedState, 26)
                        composerImpl.o0(focusChangeLambda)
                    }
                    val itemModifier = b2.d_2.b(focusModifier, focusChangeLambda as (Any?) -> Unit)
                    toggle.ToggleRows.ToggleRow(onClick, flag, onCheckedChange, itemModifier, currentComposer, 384)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            1 -> {
                val colors = subject as CustomThemeColors
                val onApply = extra as (Any?) -> Unit
                val onDismiss = action as () -> Unit
                val colorError = holder as g1.k1_2
                val currentComposer = composer as g1.o_2
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as g1.l0_2
                // When skipping is allowed and U says so, neither the dialog nor the error setter
                // is touched.
                if (composerImpl.U(intValue and 1, dirty)) {
                    val hasError = colorError.value as Boolean
                    val onClearError: ((Any?) -> Unit)?
                    if (flag) {
                        composerImpl.d0(-77225821)
                        val stateChanged = composerImpl.f(colorError)
                        var setter = composerImpl.R()
                        // The setter is rebuilt whenever colorError changes identity, so it never
                        // writes into a stale state holder.
                        if (stateChanged || setter === empty) {
                            setter = appearance.StateUpdateLambda(colorError, 13)
                            composerImpl.o0(setter)
                        }
                        onClearError = setter as (Any?) -> Unit
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(-77192838)
                        composerImpl.p(false)
                        // A null callback is passed when clearing is not allowed.
                        onClearError = null
                    }
                    app.ui.settings.CustomThemeDialogs.CustomThemeDialog(colors, hasError, onApply, onDismiss, onClearError, currentComposer, 0)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            2 -> {
                val item = action as app.ui.settings.SettingItem
                val checkedState = holder as g1.k1_2
                val focusRequester = subject as b2.a0_2
                val focusedState = extra as g1.k1_2
                val currentComposer = composer as g1.o_2
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as g1.l0_2
                if (composerImpl.U(intValue and 1, dirty)) {
                    val title = c7.a_2.X(com.richflix.tv.R.string.playback_auto_frame_rate, currentComposer)
                    val subtitle = item.subtitle
                    val checked = checkedState.value as Boolean
                    val stateChanged = composerImpl.f(checkedState)
                    var toggleLambda = composerImpl.R()
                    // The toggle lambda follows checkedState and is rebuilt when checkedState
                    // changes. The focus lambda below is built only once.
                    if (stateChanged || toggleLambda === empty) {
                        toggleLambda = settings.StateToggleLambda(checkedState, 11)
                        composerImpl.o0(toggleLambda)
                    }
                    val onToggle = toggleLambda as () -> Unit
                    var focusLambda = composerImpl.R()
                    if (focusLambda === empty) {
                        focusLambda = settings.StateToggleLambda(focusedState, 12)
                        composerImpl.o0(focusLambda)
                    }
                    val onFocus = focusLambda as () -> Unit
                    // A locked item is shown disabled, but its checked value is still read and
                    // passed.
                    val enabled = !item.locked
                    val icon = le.d_2.E()
                    settings.SettingsComponents.SettingToggleRow(title, subtitle, checked, onToggle, focusRequester, onFocus, enabled, flag, icon, currentComposer, 221184, 0)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            3 -> {
                val firstAction = action as () -> Unit
                val firstFocus = subject as b2.a0_2
                val secondAction = holder as () -> Unit
                val secondFocus = extra as b2.a0_2
                val currentComposer = composer as g1.o_2
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as g1.l0_2
                val applier = composerImpl.a
                if (composerImpl.U(intValue and 1, dirty)) {
                    val columnModifier = androidx.compose.foundation.layout.b_2.d(baseModifier, 1.0f)
                    val arrangements = e0.i_2.a
                    val spacing = theme.Dimens.spacing
                    val columnPolicy = e0.y_2.a(e0.i_2.g(spacing.itemGap), w1.b_2.m, currentComposer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(currentComposer, columnModifier)
                    val nodeFactory = w2.i_2.b
                    // Every h0 here needs a matching p(true). This column is closed by the first
                    // p(true), before the spacer and row are emitted.
                    composerImpl.h0()
                    // When S is true a new node is created from nodeFactory. Otherwise the
                    // existing node is reused.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = w2.i_2.f
                    g1.i_2.E(currentComposer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = w2.i_2.e
                    g1.i_2.E(currentComposer, localMap, setLocalMap)
                    val setKeyHash = w2.i_2.g
                    g1.i_2.E(currentComposer, keyHash, setKeyHash)
                    val applyKeyHash = w2.i_2.h
                    g1.i_2.z(currentComposer, applyKeyHash)
                    val setModifier = w2.i_2.d
                    g1.i_2.E(currentComposer, materialized, setModifier)
                    settings.SettingsComponents.InfoSection(c7.a_2.X(com.richflix.tv.R.string.sentry_help_title, currentComposer),
                            c7.a_2.X(com.richflix.tv.R.string.sentry_help_body, currentComposer), currentComposer, 0)
                    settings.SettingsComponents.InfoSection(c7.a_2.X(com.richflix.tv.R.string.sentry_sent_title, currentComposer),
                            c7.a_2.X(com.richflix.tv.R.string.sentry_sent_body, currentComposer), currentComposer, 0)
                    settings.SettingsComponents.InfoSection(c7.a_2.X(com.richflix.tv.R.string.sentry_not_sent_title, currentComposer),
                            c7.a_2.X(com.richflix.tv.R.string.sentry_not_sent_body, currentComposer), currentComposer, 0)
                    composerImpl.p(true)
                    e0.b_2.f(currentComposer, androidx.compose.foundation.layout.b_2.f(baseModifier, spacing.sectionGap))
                    val rowModifier = androidx.compose.foundation.layout.b_2.d(baseModifier, 1.0f)
                    val rowPolicy = e0.u1_2.a(e0.i_2.g(spacing.itemGap), rowAlignment, currentComposer, 0)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.l()
                    val rowMaterialized = w1.a_2.c(currentComposer, rowModifier)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(currentComposer, rowPolicy, setMeasurePolicy)
                    g1.i_2.E(currentComposer, rowLocalMap, setLocalMap)
                    // This performs the same key-hash steps as the separate E and z calls in the
                    // column above, in one call.
                    b6.b_2.v(rowKeyHash, currentComposer, setKeyHash, currentComposer, applyKeyHash)
                    g1.i_2.E(currentComposer, rowMaterialized, setModifier)
                    val firstModifier = b2.d_2.d(e0.x1_2.a(baseModifier, 1.0f), firstFocus)
                    val buttonShape = x5.f_2.a
                    val colorsLocal = theme.ColorLocals.LocalColors
                    val localsComposer = currentComposer as g1.l0_2
                    val busy = flag
                    x5.f1_2.a(firstAction, firstModifier, false, null, null,
                            x5.f_2.b((localsComposer.j(colorsLocal) as theme.AppColors).buttonContainer, (localsComposer.j(colorsLocal) as theme.AppColors).buttonContent, 0L, 0L, 0L, 0L, currentComposer, 252),
                            null, null, q1.x_2.d(1627958197, common.ButtonLabelLambda(busy, 15), currentComposer), currentComposer, 0, 384, 3964)
                    // The combined action is rebuilt if either action changes. It holds both
                    // actions, so a stale capture of either would be invoked otherwise.
                    val actionsChanged = composerImpl.f(secondAction) or composerImpl.f(firstAction)
                    var combined = composerImpl.R()
                    if (actionsChanged || combined === empty) {
                        combined = settings.SequentialActionLambda(secondAction, firstAction, 2)
                        composerImpl.o0(combined)
                    }
                    x5.f1_2.a(combined as () -> Unit, b2.d_2.d(e0.x1_2.a(baseModifier, 1.0f), secondFocus), false, null, null,
                            x5.f_2.b((localsComposer.j(colorsLocal) as theme.AppColors).buttonContainer, (localsComposer.j(colorsLocal) as theme.AppColors).buttonContent, 0L, 0L, 0L, 0L, currentComposer, 252),
                            null, null, q1.x_2.d(-818948180, common.ButtonLabelLambda(busy, 16), currentComposer), currentComposer, 0, 384, 3964)
                    // This closes the row opened by the second h0.
                    composerImpl.p(true)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            4 -> {
                val icon = action as j2.e_2?
                val title = subject as String
                val colorState = extra as g1.g3_2
                val selectedState: g1.g3_2 = holder as g1.k1_2
                val currentComposer = composer as g1.o_2
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val composerImpl = currentComposer as g1.l0_2
                if (composerImpl.U(intValue and 1, dirty)) {
                    val rowModifier = e0.b_2.v(baseModifier, 18, 10)
                    val rowPolicy = e0.u1_2.a(e0.i_2.a, w1.b_2.k, currentComposer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(currentComposer, rowModifier)
                    val nodeFactory = w2.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(currentComposer, rowPolicy, w2.i_2.f)
                    g1.i_2.E(currentComposer, localMap, w2.i_2.e)
                    g1.i_2.E(currentComposer, keyHash, w2.i_2.g)
                    g1.i_2.z(currentComposer, w2.i_2.h)
                    g1.i_2.E(currentComposer, materialized, w2.i_2.d)
                    // Each branch opens a group with its own key and closes it with p(false). The
                    // title text that follows therefore keeps the same position whether an icon is
                    // shown or not.
                    if (icon != null) {
                        composerImpl.d0(-964723258)
                        val tint = (colorState.value as d2.z_2).a
                        x5.l0_2.b(icon, null, androidx.compose.foundation.layout.b_2.l(baseModifier, 16), tint, currentComposer, 432, 0)
                        e0.b_2.f(currentComposer, androidx.compose.foundation.layout.b_2.o(baseModifier, theme.Dimens.spacing.iconGap))
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(-964427270)
                        composerImpl.p(false)
                    }
                    val typographyLocal = x5.i2_2.a
                    // The alternate weight is used when either flag is set or selectedState holds
                    // true. The first weight is used only when both are false.
                    val textStyle = h3.r0_2.a(((currentComposer as g1.l0_2).j(typographyLocal) as x5.h2_2).i, 0L, 0L,
                            if (!flag && !(selectedState.value as Boolean)) l3.t_2.n else l3.t_2.o, null, 0L, 0L,
                            null, 0, 0, 0L, null, null, 16777211)
                    x5.g2_2.b(title, null, (colorState.value as d2.z_2).a, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            null, textStyle, currentComposer, 0, 3120, 55290)
                    composerImpl.p(true)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            5 -> {
                val callback = subject as (Any?) -> Unit
                val otherCallback = holder as (Any?) -> Unit
                val gestureState = extra as a0.g3_2
                val onAction = action as () -> Unit
                // Unlike the other cases, this body has no skip check. It wraps the incoming
                // modifier in `scope` and returns the wrapped modifier instead of Unit.
                val modifier = scope as w1.q_2
                val currentComposer = composer as g1.o_2
                val composerImpl = currentComposer as g1.l0_2
                // This group is closed by p(false) just before return. An early exit between these
                // two calls would leave it open.
                composerImpl.d0(680161261)
                val density = composerImpl.j(x2.l1_2.h) as t3.c_2
                var scopeValue = composerImpl.R()
                if (scopeValue === empty) {
                    scopeValue = g1.f0_2.i(EmptyCoroutineContext, composerImpl)
                    composerImpl.o0(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                // The four references and the counter are created only on the first pass and then
                // reused. Gesture progress stored in them therefore survives recomposition.
                var startValue = composerImpl.R()
                if (startValue === empty) {
                    startValue = AtomicReference<Any?>(null)
                    composerImpl.o0(startValue)
                }
                val startRef = startValue as AtomicReference<Any?>
                var pendingValue = composerImpl.R()
                if (pendingValue === empty) {
                    pendingValue = AtomicReference<Any?>(null)
                    composerImpl.o0(pendingValue)
                }
                val pendingRef = pendingValue as AtomicReference<Any?>
                var stateValue = composerImpl.R()
                if (stateValue === empty) {
                    stateValue = AtomicReference(gestures.PlaybackState.None)
                    composerImpl.o0(stateValue)
                }
                val stateRef = stateValue as AtomicReference<gestures.PlaybackState>
                var counterValue = composerImpl.R()
                if (counterValue === empty) {
                    counterValue = AtomicInteger(0)
                    composerImpl.o0(counterValue)
                }
                val counter = counterValue as AtomicInteger
                var flagValue = composerImpl.R()
                if (flagValue === empty) {
                    flagValue = AtomicReference<Boolean>(false)
                    composerImpl.o0(flagValue)
                }
                val flagRef = flagValue as AtomicReference<Boolean>
                val unit = Unit
                // The reset lambda is rebuilt only if the start or pending reference objects
                // change. Since they are created once, this normally happens only on the first
                // pass.
                val refsChanged = composerImpl.h(startRef) or composerImpl.h(pendingRef)
                var cleanup = composerImpl.R()
                if (refsChanged || cleanup === empty) {
                    cleanup = effects.ReferenceResetLambda(startRef, pendingRef, 7)
                    composerImpl.o0(cleanup)
                }
                // The effect is keyed on Unit, so its key never changes between passes.
                g1.f0_2.b(unit, cleanup as (Any?) -> Any?, composerImpl)
                // Every captured value takes part in this check, including the constants 3200.0f,
                // 0.048f and 160L. Changing any of them or any captured object rebuilds the
                // handler.
                val handlerChanged = composerImpl.h(flagRef) or composerImpl.f(callback) or composerImpl.h(stateRef) or composerImpl.h(counter) or
                        composerImpl.h(startRef) or composerImpl.h(pendingRef) or composerImpl.f(otherCallback) or composerImpl.h(gestureState) or composerImpl.f(onAction) or
                        composerImpl.f(density) or composerImpl.c(3200.0f) or composerImpl.h(coroutineScope) or composerImpl.c(0.048f) or composerImpl.e(160L)
                var handler = composerImpl.R()
                if (handlerChanged || handler === empty) {
                    val swipeHandler = gestures.SwipeGestureHandler(stateRef, counter, startRef, gestureState, onAction, density, coroutineScope, pendingRef,
                            otherCallback, flagRef, callback)
                    composerImpl.o0(swipeHandler)
                    handler = swipeHandler
                }
                var result: w1.q_2 = o2.d_2.e(modifier, handler as (Any?) -> Any?)
                // With flag set, a GestureElement built with Long.MAX_VALUE is appended after the
                // gesture handler. Without flag, only the handler is added.
                if (flag) {
                    val gestureLocal = gestures.GestureLocals.localGesture
                    result = w1.a_2.a(result, gestures.GestureElement(Long.MAX_VALUE))
                }
                composerImpl.p(false)
                // The caller receives the modifier and must apply it for the gesture handling to
                // take effect.
                return result
            }
            else -> {
                val message = subject as String?
                val focusRequester = holder as b2.a0_2
                val onConfirm = action as () -> Unit
                val onDismiss = extra as () -> Unit
                val currentComposer = composer as g1.o_2
                val intValue = changed as Int
                val dirty = (intValue and 0x11) != 16
                val skipFlag = intValue and 1
                val composerImpl = currentComposer as g1.l0_2
                if (composerImpl.U(skipFlag, dirty)) {
                    // A null message opens and closes an empty group under a key one less than the
                    // message branch, so the row below keeps its position either way.
                    if (message == null) {
                        composerImpl.d0(1227648078)
                        composerImpl.p(false)
                    } else {
                        composerImpl.d0(1227648079)
                        // Numeric colour values are passed through unchanged.
                        errors.ErrorViews.ErrorMessage(message, d2.g0_2.c(868624424), d2.g0_2.e(4294937216L), currentComposer, 432)
                        composerImpl.p(false)
                    }
                    val rowModifier = androidx.compose.foundation.layout.b_2.d(baseModifier, 1.0f)
                    val arrangements = e0.i_2.a
                    val rowPolicy = e0.u1_2.a(e0.i_2.g(theme.Dimens.spacing.itemGap), rowAlignment, currentComposer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = w1.a_2.c(currentComposer, rowModifier)
                    val nodeFactory = w2.i_2.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    g1.i_2.E(currentComposer, rowPolicy, w2.i_2.f)
                    g1.i_2.E(currentComposer, localMap, w2.i_2.e)
                    g1.i_2.E(currentComposer, keyHash, w2.i_2.g)
                    g1.i_2.z(currentComposer, w2.i_2.h)
                    g1.i_2.E(currentComposer, materialized, w2.i_2.d)
                    val confirmModifier = b2.d_2.d(e0.x1_2.a(baseModifier, 1.0f), focusRequester)
                    val buttonShape = x5.f_2.a
                    val colorsLocal = theme.ColorLocals.LocalColors
                    val localsComposer = currentComposer as g1.l0_2
                    val buttonColors = x5.f_2.b((localsComposer.j(colorsLocal) as theme.AppColors).buttonContainer, (localsComposer.j(colorsLocal) as theme.AppColors).buttonContent, 0L, 0L, 0L, 0L, currentComposer, 252)
                    val confirmLabel = errors.ErrorViews.primaryButtonLabel
                    // Both buttons are disabled while flag is set, and both become enabled when it
                    // is cleared.
                    val enabled = !flag
                    x5.f1_2.a(onConfirm, confirmModifier, enabled, null, null, buttonColors, null, null, confirmLabel, currentComposer, 0, 384, 3956)
                    x5.f1_2.a(onDismiss, e0.x1_2.a(baseModifier, 1.0f), enabled, null, null,
                            x5.f_2.b((localsComposer.j(colorsLocal) as theme.AppColors).buttonContainer, (localsComposer.j(colorsLocal) as theme.AppColors).buttonContent, 0L, 0L, 0L, 0L, currentComposer, 252),
                            null, null, q1.x_2.d(-997072240, common.ButtonLabelLambda(flag, 20), currentComposer), currentComposer, 0, 384, 3956)
                    // This closes the row opened by h0. The error message group above was already
                    // closed before the row began.
                    composerImpl.p(true)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }
}
