/*
 * Builds the Compose body for two different screens, and the constructor used decides which one.
 * The TraktListEditorState constructor sets variant 0, which draws a name field, an optional
 * description field, a privacy heading with a lazy row of options, and a full-width confirm
 * button. The other constructor sets variant 1, which draws a person header with an animated
 * credits section below it. Both constructors store their arguments in the same loosely typed
 * fields, and invoke casts each field back to that variant's type, so one field means different
 * things per variant. Callback objects are kept in the composer's remembered slots and rebuilt
 * only when their keys change.
 */
package app.library.ui

import androidx.compose.ui.input.key.onPreviewKeyEvent
import buttons.ButtonLabel
import com.sysalin.tv.domain.model.PersonDetail
import com.richflix.tv.R
import credits.CreditsSection
import expansion.ExpandedSetter
import app.search.FocusStateUpdater
import keyboard.SubmitAction
import app.library.model.LibraryCapabilities
import people.CreditsSource
import person.PersonHeader
import personactions.PersonActions
import toggles.ExpandToggle
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged

/**
 * Variant 0: body of the library list dialog (name and description fields, privacy options
 * and the confirm button).
 * Variant 1: person detail body (header and the animated credits section).
 */
class PersonDetailContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, 1 for the person detail and 0 for the list editor. invoke
     * treats any value other than 0 as the person detail.
     */
    val variant: Int
    /**
     * Holds a PersonDetail in variant 1 and a TraktListEditorState in variant 0.
     */
    val detail: Any?
    val enabled: Boolean
    /**
     * In variant 0 it is given to the name field's listeners, and its negation is passed to the
     * name field. In variant 1 it is read as the header's expanded flag.
     */
    val isExpanded: androidx.compose.runtime.MutableState<Any?>
    val onValueChange: Function1<Any?, Any?>
    /**
     * Holds the credits list in variant 1 and the description field's FocusRequester in variant 0.
     */
    val items: Any?
    val controller: Any?
    val focusRequester: androidx.compose.ui.focus.FocusRequester
    /**
     * Holds the description field's state in variant 0 and is passed to CreditsSection in variant
     * 1.
     */
    val secondaryState: androidx.compose.runtime.MutableState<Any?>
    /**
     * Typed as Function<*> so that one field can hold the three-argument credit renderer (variant
     * 1) or the one-argument privacy callback (variant 0).
     */
    val content: Function<*>
    val actions: Any?
    val onSecondaryChange: Function1<Any?, Any?>
    /**
     * Holds a MutableIntState in variant 1 and the confirm action in variant 0.
     */
    val extra: Any?

    constructor(
        detail: PersonDetail,
        enabled: Boolean,
        isExpanded: androidx.compose.runtime.MutableState<Any?>,
        onValueChange: Function1<Any?, Any?>,
        items: List<*>,
        controller: CreditsSource,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        secondaryState: androidx.compose.runtime.MutableState<Any?>,
        content: Function3<Any?, Any?, Any?, Any?>,
        actions: PersonActions,
        onSecondaryChange: Function1<Any?, Any?>,
        extra: androidx.compose.runtime.MutableIntState,
    ) {
        // Setting 1 sends invoke to its else branch, whose casts expect exactly the parameter
        // types of this constructor.
        variant = 1
        this.detail = detail
        this.enabled = enabled
        this.isExpanded = isExpanded
        this.onValueChange = onValueChange
        this.items = items
        this.controller = controller
        this.focusRequester = focusRequester
        this.secondaryState = secondaryState
        this.content = content
        this.actions = actions
        this.onSecondaryChange = onSecondaryChange
        this.extra = extra
    }

    /**
     * In this variant, items holds a FocusRequester and content holds a one-argument callback,
     * which matches the casts in invoke's variant 0 branch.
     */
    constructor(
        detail: TraktListEditorState,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        controller: androidx.compose.ui.platform.SoftwareKeyboardController,
        enabled: Boolean,
        onValueChange: Function1<Any?, Any?>,
        actions: LibraryCapabilities,
        items: androidx.compose.ui.focus.FocusRequester,
        onSecondaryChange: Function1<Any?, Any?>,
        content: Function1<Any?, Any?>,
        extra: Function0<Any?>,
        isExpanded: androidx.compose.runtime.MutableState<Any?>,
        secondaryState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        variant = 0
        this.detail = detail
        this.focusRequester = focusRequester
        this.controller = controller
        this.enabled = enabled
        this.onValueChange = onValueChange
        this.actions = actions
        this.items = items
        this.onSecondaryChange = onSecondaryChange
        this.content = content
        this.extra = extra
        this.isExpanded = isExpanded
        this.secondaryState = secondaryState
    }

    /**
     * On the JVM, casts to generic function types check only the raw interface. A function with
     * the wrong parameter types passes the cast and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val variant = variant
        val baseModifier = androidx.compose.ui.Modifier.Companion
        // Composer.Empty marks a remembered slot that has never been written. Each === empty test
        // below detects that case.
        val empty = androidx.compose.runtime.Composer.Empty
        val extra = extra
        val actions = actions
        val content = content
        val controller = controller
        val items = items
        val isExpanded = isExpanded
        val detail = detail
        when (variant) {
            0 -> {
                // These casts hold only for an object built by the second constructor; anything
                // else throws ClassCastException here.
                val draft = detail as TraktListEditorState
                val keyboardController = controller as androidx.compose.ui.platform.SoftwareKeyboardController
                val capabilities = actions as LibraryCapabilities
                val descriptionFocusRequester = items as androidx.compose.ui.focus.FocusRequester
                val onPrivacyChange = content as Function1<Any?, Any?>
                val onConfirm = extra as Function0<Any?>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 0x11) != 16, changed and 1)) {
                    val name = draft.name
                    // The outer focusRequester is attached to the name field, so code holding it
                    // can move focus there.
                    val nameFocusModifier = (baseModifier.fillMaxWidth(1.0f)).focusRequester(this.focusRequester)
                    // Built only when rememberedValue() returns empty; no argument is checked for change.
                    var nameFocusListener = composerImpl.rememberedValue()
                    if (nameFocusListener === empty) {
                        // isExpanded goes to this listener and is also read further down as the
                        // name field's state.
                        nameFocusListener = FocusStateUpdater(isExpanded, 3)
                        composerImpl.updateRememberedValue(nameFocusListener)
                    }
                    val nameObservedModifier = nameFocusModifier.onFocusChanged(nameFocusListener as FocusStateUpdater)
                    val nameKeysChanged = composerImpl.changed(keyboardController)
                    var nameKeyHandler = composerImpl.rememberedValue()
                    val secondaryState = this.secondaryState
                    // Rebuilt only when changed(keyboardController) is true or rememberedValue() returns empty. The
                    // two states it captures are not among the checks.
                    if (nameKeysChanged || nameKeyHandler === empty) {
                        // The name handler gets isExpanded before secondaryState. The description
                        // handler further down gets the two swapped, with 1 instead of 0.
                        nameKeyHandler = KeyEventHandler(keyboardController, isExpanded, secondaryState, 0)
                        composerImpl.updateRememberedValue(nameKeyHandler)
                    }
                    // onPreviewKeyEvent sees a key before the text field does, so the handler can
                    // consume it before the field reacts.
                    val nameFieldModifier = nameObservedModifier.onPreviewKeyEvent(nameKeyHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                    val enabled = this.enabled
                    val nameUnfocused = !(isExpanded.value as Boolean)
                    // Both flags are inversions. For example, enabled = true gives fieldsEnabled =
                    // false, which disables both fields and the confirm button.
                    val fieldsEnabled = !enabled
                    val keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done)
                    val imeKeysChanged = composerImpl.changed(keyboardController)
                    var imeHandler = composerImpl.rememberedValue()
                    // This follows the same rebuild rule as nameKeyHandler: only a different
                    // keyboardController or an empty slot replaces it.
                    if (imeKeysChanged || imeHandler === empty) {
                        imeHandler = SubmitAction(keyboardController, isExpanded, 1)
                        composerImpl.updateRememberedValue(imeHandler)
                    }
                    val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = imeHandler as androidx.compose.foundation.text.KeyboardActionScope.() -> Unit)
                    // The focused and unfocused text and container colors are the same onSurface
                    // and surface, so focus shows only through the border and label colors.
                    val focusedText = androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val unfocusedText = androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val focusedContainer = androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val unfocusedContainer = androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val focusedBorder = androidx.tv.material3.bridge.ColorSchemeBridge.primary(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val unfocusedBorder = androidx.tv.material3.bridge.ColorSchemeBridge.border(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val focusedLabel = androidx.tv.material3.bridge.ColorSchemeBridge.onBackground(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val unfocusedLabel = androidx.tv.material3.bridge.ColorSchemeBridge.onSurfaceVariant(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                    val nameColors = androidx.compose.material3.bridge.OutlinedTextFieldBridge.colors(focusedText, unfocusedText, focusedContainer, unfocusedContainer, androidx.tv.material3.bridge.ColorSchemeBridge.primary(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                            focusedBorder, unfocusedBorder, focusedLabel, unfocusedLabel, composer)
                    val nameLabel = LibraryListLabels.nameLabel
                    // The text shown is always draft.name. Typed text appears only if
                    // onValueChange leads to a new draft on a later composition.
                    androidx.compose.material3.bridge.OutlinedTextFieldBridge.OutlinedTextField(name, this.onValueChange, nameFieldModifier, fieldsEnabled, nameUnfocused, null, nameLabel, null, null, null, null, null, null, false, null,
                            keyboardOptions, keyboardActions, true, 1, 0, null, null, nameColors, composer,
                            1572864, 113442816, 0, 3702688)
                    // The description field appears only when supportsDescription is set. Each
                    // branch has its own startReplaceGroup key and ends with endReplaceGroup().
                    if (capabilities.supportsDescription) {
                        composerImpl.startReplaceGroup(-1005687195)
                        val description = draft.description
                        val descriptionFocusModifier = (baseModifier.fillMaxWidth(1.0f)).focusRequester(descriptionFocusRequester)
                        var descriptionFocusListener = composerImpl.rememberedValue()
                        if (descriptionFocusListener === empty) {
                            // Description focus goes to secondaryState, while name focus went to
                            // isExpanded.
                            descriptionFocusListener = FocusStateUpdater(secondaryState, 4)
                            composerImpl.updateRememberedValue(descriptionFocusListener)
                        }
                        val descriptionObservedModifier = descriptionFocusModifier.onFocusChanged(descriptionFocusListener as FocusStateUpdater)
                        val descriptionKeysChanged = composerImpl.changed(keyboardController)
                        var descriptionKeyHandler = composerImpl.rememberedValue()
                        if (descriptionKeysChanged || descriptionKeyHandler === empty) {
                            descriptionKeyHandler = KeyEventHandler(keyboardController, secondaryState, isExpanded, 1)
                            composerImpl.updateRememberedValue(descriptionKeyHandler)
                        }
                        val descriptionFieldModifier = descriptionObservedModifier.onPreviewKeyEvent(descriptionKeyHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                        val descriptionUnfocused = !(secondaryState.value as Boolean)
                        val descFocusedText = androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descUnfocusedText = androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descFocusedContainer = androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descUnfocusedContainer = androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descFocusedBorder = androidx.tv.material3.bridge.ColorSchemeBridge.primary(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descUnfocusedBorder = androidx.tv.material3.bridge.ColorSchemeBridge.border(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descFocusedLabel = androidx.tv.material3.bridge.ColorSchemeBridge.onBackground(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descUnfocusedLabel = androidx.tv.material3.bridge.ColorSchemeBridge.onSurfaceVariant(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer))
                        val descriptionColors = androidx.compose.material3.bridge.OutlinedTextFieldBridge.colors(descFocusedText, descUnfocusedText, descFocusedContainer, descUnfocusedContainer,
                                androidx.tv.material3.bridge.ColorSchemeBridge.primary(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), descFocusedBorder, descUnfocusedBorder, descFocusedLabel, descUnfocusedLabel, composer)
                        val descriptionLabel = LibraryListLabels.descriptionLabel
                        // This field passes null where the name field passes keyboardOptions and
                        // keyboardActions, so the Done handling belongs to the name field only.
                        androidx.compose.material3.bridge.OutlinedTextFieldBridge.OutlinedTextField(description, this.onSecondaryChange, descriptionFieldModifier, fieldsEnabled, descriptionUnfocused, null,
                                descriptionLabel, null, null, null, null, null, null, false, null, null, null, false, 5, 3, null, null,
                                descriptionColors, composer, 1572864, 905969664, 0, 3407776)
                        composerImpl.endReplaceGroup()
                    } else {
                        // The empty group is still opened and closed, so switching
                        // supportsDescription replaces one group with another.
                        composerImpl.startReplaceGroup(-1003836960)
                        composerImpl.endReplaceGroup()
                    }
                    // The privacy heading uses bodyMedium and the theme's textSecondary color.
                    val privacyTitle = androidx.compose.ui.res.bridge.stringResource(R.string.library_list_privacy, composer, 0)
                    val localTypography = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    val privacyStyle = (androidx.compose.runtime.bridge.consume(composer, localTypography) as androidx.compose.material3.Typography).bodyMedium
                    androidx.compose.material3.bridge.TextBridge.Text(privacyTitle, null, app.ui.theme.bridge.AppColorsBridge.textSecondary(androidx.compose.runtime.bridge.consume(composer, app.ui.theme.LocalAppColors)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, privacyStyle, composer, 0,
                            0, 65530)
                    val privacySpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(10f))
                    // Plain or runs all four checks on every call. With || the later changed calls
                    // would be skipped once an earlier one returned true.
                    val privacyKeysChanged = composerImpl.changed(capabilities) or composerImpl.changed(draft) or composerImpl.changed(onPrivacyChange) or composerImpl.changed(enabled)
                    var privacyItems = composerImpl.rememberedValue()
                    if (privacyKeysChanged || privacyItems === empty) {
                        // mutableStateOf(draft.privacy) is created again on every rebuild. Any
                        // state held by the row therefore starts over whenever capabilities,
                        // draft, onPrivacyChange or enabled changes.
                        privacyItems = NavigationLambda(capabilities, androidx.compose.runtime.mutableStateOf(draft.privacy), onPrivacyChange, enabled, 0)
                        composerImpl.updateRememberedValue(privacyItems)
                    }
                    // The remembered NavigationLambda is the LazyRow's content builder, with items
                    // 10 dp apart.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(null, null, null, false, privacySpacing, null, null, false, null, privacyItems as Function1<Any?, Any?>, composer, 24576, 495)
                    val buttonModifier = baseModifier.fillMaxWidth(1.0f)
                    // The button shares fieldsEnabled with the fields and calls onConfirm. Its
                    // label lambda is kept under a fixed key, so a new ButtonLabel refreshes that
                    // lambda instead of replacing it.
                    androidx.tv.material3.bridge.ButtonBridge.Button(onConfirm, buttonModifier, fieldsEnabled, null, null,
                            androidx.tv.material3.bridge.ButtonBridge.colors(androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)), 0L, 0L, 0L, 0L, composer, 252), null, null,
                            androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(853215282, true, ButtonLabel(enabled, 4), composer, 54), composer, 48, 384, 3956)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Each of these casts needs the field to hold the type the first constructor
                // accepts.
                val person = detail as PersonDetail
                val list = items as List<*>
                val creditsSource = controller as CreditsSource
                val creditContent = content as Function3<Any?, Any?, Any?, Any?>
                val personActions = actions as PersonActions
                val creditsState = extra as androidx.compose.runtime.MutableIntState
                // changedArg is never read or cast in this branch, so any value is accepted.
                val composer = composerArg as androidx.compose.runtime.Composer
                // This branch has no shouldExecute check, so the body runs on every call. Its single endNode()
                // at the end matches its one startReusableNode.
                val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
                // The column stacks its children from the top, aligns them to the start, and fills
                // all the space it is given.
                val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Companion.Start, composer, 0)
                val composerImpl = composer
                val columnHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(fillModifier)
                val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, columnLocals, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, columnHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, columnMaterialized, androidx.compose.ui.node.bridge.SetModifier)
                // Reading value here gives the header a plain Boolean and also subscribes this
                // scope to changes in isExpanded.
                val expandedValue = isExpanded.value as Boolean
                // changed compares the state object, not its value, so flipping the value does not
                // rebuild ExpandedSetter.
                val expandedChanged = composerImpl.changed(isExpanded)
                var onExpandedChange = composerImpl.rememberedValue()
                if (expandedChanged || onExpandedChange === empty) {
                    onExpandedChange = ExpandedSetter(isExpanded, 1)
                    composerImpl.updateRememberedValue(onExpandedChange)
                }
                val enabled = enabled
                // Plain or keeps all three changed checks running on every call, as with
                // privacyKeysChanged.
                val toggleKeys = composerImpl.changed(enabled) or composerImpl.changed(isExpanded)
                val onValueChange = this.onValueChange
                val toggleChanged = toggleKeys or composerImpl.changed(onValueChange)
                var onToggle = composerImpl.rememberedValue()
                if (toggleChanged || onToggle === empty) {
                    // ExpandToggle captures enabled, onValueChange and isExpanded, which are
                    // exactly its rebuild keys.
                    onToggle = ExpandToggle(enabled, onValueChange, isExpanded, 2)
                    composerImpl.updateRememberedValue(onToggle)
                }
                // When enabled is true the header gets e0.b0.a applied to the base modifier;
                // otherwise it gets the plain modifier.
                PersonHeader.render(person, enabled, expandedValue, onExpandedChange as Function1<Any?, Any?>, onToggle as Function0<Any?>,
                        if (enabled) e0.b0.a(baseModifier) else baseModifier, composer, 0)
                // Credits show only when the list is not empty and enabled is false. For example,
                // three credits with enabled = true stay hidden, and so does an empty list.
                val showCredits = !list.isEmpty() && !enabled
                val fadeIn = androidx.compose.animation.fadeIn()
                val anchor = androidx.compose.ui.Alignment.Companion.Top
                // The enter transition starts as a fade-in combined with vertical expansion from
                // the top; a slide is added further down.
                val fadeAndExpand = fadeIn.plus(androidx.compose.animation.expandVertically(expandFrom = anchor))
                // The enter and exit offset functions are built only when rememberedValue() returns empty. The
                // transitions around them are rebuilt on every call.
                var enterOffset = composerImpl.rememberedValue()
                if (enterOffset === empty) {
                    enterOffset = y8.b_2(7)
                    composerImpl.updateRememberedValue(enterOffset)
                }
                val enterOffsetFunction = enterOffset as Function1<Any?, Any?>
                val one = 1L
                // Packs x = 1 and y = 1 into a single long.
                val packedOne = one shl 32 or (one and 0xffffffffL)
                // Stiffness 400 with an IntOffset threshold of (1, 1) lets the slide settle once
                // it is within one pixel on each axis. Enter and exit use identical springs.
                val enterSpring = androidx.compose.animation.core.spring(stiffness = 400.0f, visibilityThreshold = androidx.compose.ui.unit.IntOffset(1, 1))
                // slideInVertically calls enterOffsetFunction with the content's full height to
                // get the starting offset.
                val enterTransition = fadeAndExpand.plus(androidx.compose.animation.slideInVertically(enterSpring, enterOffsetFunction as (Int) -> Int))
                // The exit mirrors the enter: a fade-out with a shrink towards the top, plus a
                // slide that uses exitOffsetFunction.
                val fadeAndShrink = androidx.compose.animation.fadeOut().plus(androidx.compose.animation.shrinkVertically(shrinkTowards = anchor))
                var exitOffset = composerImpl.rememberedValue()
                if (exitOffset === empty) {
                    exitOffset = y8.b_2(8)
                    composerImpl.updateRememberedValue(exitOffset)
                }
                val exitOffsetFunction = exitOffset as Function1<Any?, Any?>
                val exitSpring = androidx.compose.animation.core.spring(stiffness = 400.0f, visibilityThreshold = androidx.compose.ui.unit.IntOffset(1, 1))
                // showCredits drives the transition. The CreditsSection content is kept under a
                // fixed key, so a new CreditsSection updates that lambda instead of replacing it.
                androidx.compose.animation.bridge.AnimatedVisibilityBridge.AnimatedVisibility(showCredits, null, enterTransition,
                        fadeAndShrink.plus(androidx.compose.animation.slideOutVertically(exitSpring, exitOffsetFunction as (Int) -> Int)), null,
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(-1504800692, true, CreditsSection(list, creditsSource, this.focusRequester, secondaryState, creditContent, personActions,
                                this.onSecondaryChange, creditsState), composer, 54), composer,
                        1600518, 18)
                composerImpl.endNode()
                // Unit is returned as Any? to satisfy Function3.
                return Unit
            }
        }
    }
}
