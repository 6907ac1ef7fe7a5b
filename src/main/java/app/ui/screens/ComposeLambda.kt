/*
 * Packs eight bodies into one two-argument function object. invoke switches on variant and casts
 * the seven untyped slots back to the types that body expects. Three public constructors fix the
 * variant (0, 3 and 7). The other two take it from the caller and arrange their typed arguments
 * into slot order. For variants 0, 1, 4 and the else branch, p0 is the Composer and p1 the changed
 * mask, and those branches can skip. Variants 2, 5 and 6 always forward to one child composable.
 * Variant 3 is a plain callback that picks a profile and starts a switch on the view model's
 * scope.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.screens

import androidx.compose.foundation.focusable
import androidx.compose.foundation.verticalScroll
import android.content.Context
import callbacks.ActivityCallback
import app.ui.ProfileScreenLambda
import callbacks.ProfileSwitchTask
import app.ui.common.StateCallback
import callbacks.StatesCallback
import cards.ItemCards
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.UserProfile
import content.FocusedContent
import content.StatePairCallback
import app.ui2.PosterCardStyle
import components.CollectionCards
import home.HomeScreen
import app.profile.ProfileViewModel
import input.SynopsisKeyHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.ItemModel
import panels.PanelState
import panels.Panels
import sources.ItemSource
import app.text.TextDirections
import app.ui.theme.AppSpacing
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.focus.onFocusChanged
import androidx.lifecycle.viewModelScope

// Several composable lambdas in one class; [variant] picks the body and the captured values.
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 6 each have their own branch, and any other value,
     * such as the 7 set by the synopsis constructor, runs the final else branch.
     */
    val variant: Int
    /**
     * first to seventh are untyped slots whose meaning depends on variant. invoke casts each one,
     * so a slot holding the wrong type fails with ClassCastException only when invoke runs, not
     * when the object is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?

    constructor(
        anchor: androidx.compose.foundation.gestures.ScrollableState,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        action: Function0<*>,
        callback: Function<*>,
        variant: Int,
    ) : this(variant, anchor, second, third, fourth, fifth, action, callback)

    /**
     * Fixes variant 0. The arguments are stored in a different order than they are declared: the
     * six states fill slots one to six and activity goes to the seventh slot, which is the layout
     * the variant 0 branch casts back.
     */
    constructor(
        activityState: androidx.compose.runtime.MutableState<Any?>,
        activity: MainActivity,
        mainState: androidx.compose.runtime.MutableState<Any?>,
        callbackFirstState: androidx.compose.runtime.MutableState<Any?>,
        callbackSecondState: androidx.compose.runtime.MutableState<Any?>,
        callbackThirdState: androidx.compose.runtime.MutableState<Any?>,
        pairedState: androidx.compose.runtime.MutableState<Any?>,
    ) : this(0, activityState, mainState, callbackFirstState, callbackSecondState, callbackThirdState, pairedState, activity)

    /**
     * Fixes variant 3. The four states take slots one to four, then viewModel, profile and context
     * take slots five to seven, matching the casts in the variant 3 branch.
     */
    constructor(
        viewModel: ProfileViewModel,
        profile: UserProfile,
        pendingState: androidx.compose.runtime.MutableState<*>,
        profilesState: androidx.compose.runtime.MutableState<*>,
        context: Context,
        firstCallbackState: androidx.compose.runtime.MutableState<*>,
        secondCallbackState: androidx.compose.runtime.MutableState<*>,
    ) : this(3, pendingState, profilesState, firstCallbackState, secondCallbackState, viewModel, profile, context)

    /**
     * The Int just before variant is accepted but never stored. firstAction and secondAction land
     * in the fourth and fifth slots, which the branches for variants 2, 5 and 6 all read as
     * callbacks.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        sixth: Any?,
        seventh: Any?,
        unused: Int,
        variant: Int,
    ) : this(variant, first, second, third, firstAction, secondAction, sixth, seventh)

    /**
     * Fixes variant 7, which has no branch of its own and so runs the else branch. handlerState is
     * moved to the first slot, ahead of title.
     */
    constructor(
        title: String,
        interactionSource: androidx.compose.foundation.ScrollState,
        scope: CoroutineScope,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        keyState: androidx.compose.runtime.MutableIntState,
        handlerState: androidx.compose.runtime.MutableState<Any?>,
        synopsis: String,
    ) : this(7, handlerState, title, interactionSource, scope, focusRequester, keyState, synopsis)

    /**
     * Every public constructor delegates here, and this one only copies the eight values into the
     * fields without checking them.
     */
    private constructor(
        variant: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Both arguments are untyped. Every branch except variant 3 casts p0 to Composer and p1 to the
     * Int changed mask, while variant 3 reads p0 as a profile id and p1 as a Boolean. Every branch
     * returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val modifierCompanion = androidx.compose.ui.Modifier
        // Composer.Empty is the sentinel rememberedValue returns for a slot never written, so each
        // "=== emptyValue" test below means this is the first composition of that slot.
        val emptyValue = androidx.compose.runtime.Composer.Empty
        return when (variant) {
            0 -> {
                val activityState = first as androidx.compose.runtime.MutableState<Any?>
                val activity = seventh as MainActivity
                val mainState = second as androidx.compose.runtime.MutableState<Any?>
                val callbackFirstState = third as androidx.compose.runtime.MutableState<Any?>
                val callbackSecondState = fourth as androidx.compose.runtime.MutableState<Any?>
                val callbackThirdState = fifth as androidx.compose.runtime.MutableState<Any?>
                val pairedState = sixth as androidx.compose.runtime.MutableState<Any?>
                val composer = p0 as androidx.compose.runtime.Composer
                val changed = p1 as Int
                // This goes to shouldExecute together with the low bit of changed. When shouldExecute returns false, the
                // branch only calls skipToGroupEnd.
                val notSkippable = (changed and 3) != 2
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, changed and 1)) {
                    // The activity callback is the only remembered value in this branch that is
                    // rebuilt when its inputs change. A new activityState object or a different
                    // activity instance makes activityChanged true and replaces it.
                    val activityChanged = composerImpl.changed(activityState) or composerImpl.changedInstance(activity)
                    // rememberedValue reads the composer's next slot, so the five remember blocks
                    // must run in the same order on every composition. Reordering one, or skipping
                    // one conditionally, would hand each block the value stored by another.
                    var activityAction = composerImpl.rememberedValue()
                    if (activityChanged || activityAction === emptyValue) {
                        activityAction = ActivityCallback(activity, activityState, 9)
                        composerImpl.updateRememberedValue(activityAction)
                    }
                    // This callback and the three after it are created only while their slot is
                    // still Empty and are kept afterwards. They keep the state objects captured at
                    // that time even if later calls pass different ones.
                    var firstStateAction = composerImpl.rememberedValue()
                    if (firstStateAction === emptyValue) {
                        // The two StateCallback values wrap the same mainState and differ only in
                        // the Int passed with it.
                        firstStateAction = StateCallback(mainState, 14)
                        composerImpl.updateRememberedValue(firstStateAction)
                    }
                    var secondStateAction = composerImpl.rememberedValue()
                    if (secondStateAction === emptyValue) {
                        secondStateAction = StateCallback(mainState, 15)
                        composerImpl.updateRememberedValue(secondStateAction)
                    }
                    var statesAction = composerImpl.rememberedValue()
                    if (statesAction === emptyValue) {
                        // Captures mainState together with the three callback states and is handed
                        // to HomeScreen.show as its three-argument callback.
                        statesAction = StatesCallback(mainState, callbackFirstState, callbackSecondState, callbackThirdState)
                        composerImpl.updateRememberedValue(statesAction)
                    }
                    var pairAction = composerImpl.rememberedValue()
                    if (pairAction === emptyValue) {
                        // Captures mainState and pairedState and is handed to HomeScreen.show as
                        // its one-argument callback.
                        pairAction = StatePairCallback(mainState, pairedState, 1)
                        composerImpl.updateRememberedValue(pairAction)
                    }
                    // The five remembered callbacks go in a fixed order, followed by three nulls.
                    // The two trailing Ints are passed through unchanged alongside the composer.
                    HomeScreen.show(
                        activityAction as Function0<Unit>,
                        firstStateAction as Function0<Unit>,
                        secondStateAction as Function0<Unit>,
                        statesAction as Function3<Any?, Any?, Any?, Unit>,
                        pairAction as Function1<Any?, Unit>,
                        null,
                        null,
                        null,
                        composer,
                        28080,
                        224,
                    )
                } else {
                    // skipToGroupEnd leaves the HomeScreen content from the previous composition
                    // in place, and no remembered slot is read on this path.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val listState = first as androidx.compose.foundation.lazy.LazyListState
                val items = second as List<*>
                val selectedKey = third as String
                val firstCallback = fourth as Function1<Any?, Unit>
                val entries = fifth as Map<*, *>
                val action = sixth as Function0<Unit>
                val secondCallback = seventh as Function1<Any?, Unit>
                val composer = p0 as androidx.compose.runtime.Composer
                val changed = p1 as Int
                val notSkippable = (changed and 3) != 2
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, changed and 1)) {
                    val spacing = AppSpacing
                    // Items in the list are separated by spacing.itemGap.
                    val arrangement = androidx.compose.foundation.layout.bridge.spacedBy(spacing.itemGap.value)
                    val verticalPadding = spacing.verticalPadding.value
                    // Only the top and bottom get verticalPadding, and start and end stay at 0.
                    val contentPadding = androidx.compose.foundation.layout.bridge.PaddingValues(0.0f, verticalPadding, 0.0f, verticalPadding, 5)
                    // Caps the list height at 720 with a minimum of 0, built on the bare Modifier
                    // companion rather than on a modifier from the caller.
                    val listModifier = androidx.compose.foundation.layout.bridge.heightIn(modifierCompanion, 0.0f, 720.0f, 1)
                    // listState is left out of this check because it goes to LazyColumn directly,
                    // and any change among the other six captured values rebuilds the list body.
                    // For example, if selectedKey goes from "a" to "b", changed(selectedKey) is
                    // true and a new ProfileScreenLambda sees "b". With no changes, the earlier
                    // body is reused.
                    val inputsChanged = composerImpl.changed(items) or composerImpl.changed(selectedKey) or
                        composerImpl.changed(firstCallback) or composerImpl.changed(entries) or composerImpl.changed(action) or
                        composerImpl.changed(secondCallback)
                    var listContent = composerImpl.rememberedValue()
                    if (inputsChanged || listContent === emptyValue) {
                        listContent = ProfileScreenLambda(items, selectedKey, firstCallback, entries, action, secondCallback, 7)
                        composerImpl.updateRememberedValue(listContent)
                    }
                    // The remembered body becomes the item content. The height cap, state, padding
                    // and spacing come from the values prepared above.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                        listModifier,
                        listState,
                        contentPadding,
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<Any?, Unit>,
                        composer,
                        6,
                        488,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                // Variants 2, 5 and 6 never test the changed mask. They always call their child
                // and pass it a fixed value through updateChangedFlags rather than anything taken
                // from p1.
                val panelState = first as PanelState
                val focusRequester = second as androidx.compose.ui.focus.FocusRequester
                val firstAction = third as Function0<Unit>
                val secondAction = fourth as Function0<Unit>
                val thirdAction = fifth as Function0<Unit>
                val fourthAction = sixth as Function0<Unit>
                val fifthAction = seventh as Function0<Unit>
                val composer = p0 as androidx.compose.runtime.Composer
                // p1 is only cast, so a non-Int argument still throws here, but its value is
                // unused.
                p1 as Int
                // Passes the panel state, the focus requester and the five callbacks in slot
                // order.
                Panels.show(
                    panelState,
                    focusRequester,
                    firstAction,
                    secondAction,
                    thirdAction,
                    fourthAction,
                    fifthAction,
                    composer,
                    androidx.compose.runtime.bridge.updateChangedFlags(1),
                )
                Unit
            }

            // Runs as a plain callback rather than a composable: p0 is the id of the chosen
            // profile and p1 the Boolean handed on to the switch task.
            3 -> {
                val viewModel = fifth as ProfileViewModel
                val profile = sixth as UserProfile
                val pendingState = first as androidx.compose.runtime.MutableState<Any?>
                val profilesState: androidx.compose.runtime.State<Any?> = second as androidx.compose.runtime.MutableState<Any?>
                val context = seventh as Context
                val firstCallbackState = third as androidx.compose.runtime.MutableState<Any?>
                val secondCallbackState = fourth as androidx.compose.runtime.MutableState<Any?>
                val selectedId = p0 as Int
                val checked = p1 as Boolean
                // The pending value is cleared before the search and before the busy test, so it
                // ends up null even when no switch is launched.
                pendingState.value = null
                // Searches linearly for the first profile whose id equals selectedId, casting
                // every element read to UserProfile. With ids [1, 2, 3] and selectedId 2, the loop
                // reads 1, then 2, and stops with match on profile 2. With selectedId 9, or an
                // empty list, the iterator runs out and match is set to null.
                val iterator = (profilesState.value as List<*>).iterator()
                var match: Any? = null
                do {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                } while ((match as UserProfile).id != selectedId)
                val selectedProfile = match as UserProfile?
                val name: String? = if (selectedProfile != null) {
                    selectedProfile.name
                } else {
                    null
                }
                // An id with no matching profile yields an empty name rather than null.
                val profileName = name ?: ""
                // profile is the captured current profile, and its id is passed to the task right
                // after selectedId.
                val currentId = profile.id
                // The completion callback captures context, the chosen name, the current profile,
                // both callback states and pendingState. It is built even when the view model is
                // busy and nothing is launched.
                val onComplete = ProfileScreenLambda(context, profileName, profile, firstCallbackState, secondCallbackState, pendingState)
                // While isBusy holds true nothing is launched and the selection is dropped. The
                // value is cast to Boolean, so a null value throws here.
                if (!(viewModel.isBusy.value as Boolean)) {
                    // The task runs in viewModelScope, so it follows the view model's lifetime
                    // rather than this composition's. The trailing null is passed to the task as
                    // given.
                    viewModel.viewModelScope.launch(
                        block = ProfileSwitchTask(viewModel, selectedId, currentId, checked, onComplete, null),
                    )
                }
                Unit
            }

            4 -> {
                val interactionSource = first as androidx.compose.foundation.ScrollState
                val provided = second as androidx.compose.foundation.gestures.BringIntoViewSpec
                val focusRequester = third as androidx.compose.ui.focus.FocusRequester
                val modifier = fourth as androidx.compose.ui.Modifier
                val context = fifth as Context
                val firstAction = sixth as Function0<Unit>
                val secondAction = seventh as Function0<Unit>
                val composer = p0 as androidx.compose.runtime.Composer
                val changed = p1 as Int
                val notSkippable = (changed and 3) != 2
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, changed and 1)) {
                    // The column fills its parent and scrolls vertically with the shared
                    // ScrollState, with scrolling enabled.
                    val rowModifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(interactionSource, true)
                    // Children are spaced 10 apart and centered horizontally.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(10.0f), androidx.compose.ui.Alignment.CenterHorizontally, composer, 54)
                    // The key hash, the current composition locals and the materialized modifier
                    // are gathered before the node starts, then written into it by the updaterSet
                    // calls below.
                    val hashCode = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val factory = androidx.compose.ui.node.bridge.Constructor
                    // This startReusableNode is matched by the single endNode() at the end of the branch; the two
                    // must stay paired.
                    composerImpl.startReusableNode()
                    // On first composition a new layout node is created from factory. On later
                    // passes the existing node is reused and the updater calls apply only the
                    // values that differ.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, hashCode, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // Inside the column, LocalBringIntoViewSpec is replaced by provided, so
                    // FocusedContent and everything under it use that spec when bringing focused
                    // children into view.
                    androidx.compose.runtime.bridge.CompositionLocalProviderBridge.CompositionLocalProvider(
                        androidx.compose.foundation.gestures.LocalBringIntoViewSpec.provides(provided),
                        androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(226461382, true, FocusedContent(focusRequester, modifier, context, firstAction, secondAction), composer, 54),
                        composer,
                        56,
                    )
                    composerImpl.endNode()
                } else {
                    // On a skip no node is started, so the matching endNode must not run either.
                    // Both calls live only in the executing branch.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                // Passes the item, its source, four callbacks and the focus requester straight to
                // ItemCards.show with a fixed flag value not derived from p1.
                val item = first as ItemModel
                val source = second as ItemSource
                val firstAction = third as Function0<Unit>
                val secondAction = fourth as Function0<Unit>
                val thirdAction = fifth as Function0<Unit>
                val fourthAction = sixth as Function0<Unit>
                val focusRequester = seventh as androidx.compose.ui.focus.FocusRequester
                val composer = p0 as androidx.compose.runtime.Composer
                p1 as Int
                ItemCards.show(
                    item,
                    source,
                    firstAction,
                    secondAction,
                    thirdAction,
                    fourthAction,
                    focusRequester,
                    composer,
                    androidx.compose.runtime.bridge.updateChangedFlags(1597441),
                )
                Unit
            }

            6 -> {
                // Draws one folder card for the given collection and style. As in variant 2, the
                // changed mask is ignored and the child is always called.
                val folder = first as CollectionFolder
                val collection = second as Collection
                val style = third as PosterCardStyle
                val firstAction = fourth as Function0<Unit>
                val secondAction = fifth as Function0<Unit>
                val modifier = sixth as androidx.compose.ui.Modifier
                val focusRequester = seventh as androidx.compose.ui.focus.FocusRequester
                val composer = p0 as androidx.compose.runtime.Composer
                p1 as Int
                CollectionCards.FolderCard(
                    folder,
                    collection,
                    style,
                    firstAction,
                    secondAction,
                    modifier,
                    focusRequester,
                    composer,
                    androidx.compose.runtime.bridge.updateChangedFlags(1),
                )
                Unit
            }

            else -> {
                // Builds a padded box with a gradient background. Inside is a column holding the
                // title, a focusable scrolling synopsis box and a dismiss hint below it.
                val title = second as String
                val interactionSource = third as androidx.compose.foundation.ScrollState
                val scope = fourth as CoroutineScope
                val focusRequester = fifth as androidx.compose.ui.focus.FocusRequester
                val keyState = sixth as androidx.compose.runtime.MutableIntState
                val handlerState = first as androidx.compose.runtime.MutableState<Any?>
                val synopsis = seventh as String
                val composer = p0 as androidx.compose.runtime.Composer
                val changed = p1 as Int
                val notSkippable = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, notSkippable, skipBit)) {
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                    val firstColor = androidx.compose.ui.graphics.Color(4278650631L)
                    val secondColor = androidx.compose.ui.graphics.Color(4279242768L)
                    val thirdColor = androidx.compose.ui.graphics.Color(4279571733L)
                    // The three colors form the gradient behind the whole screen in list order,
                    // and the other gradient arguments are used as given.
                    val gradientColors = listOf(firstColor, secondColor, thirdColor)
                    val background = fillMaxSize.background(androidx.compose.ui.graphics.bridge.linearGradient(0L, 9187343241974906880L, null, gradientColors))
                    val spacing = AppSpacing
                    // Padding is applied after the background, so the gradient fills the full size
                    // and only the content is inset by screenPadding and verticalPadding.
                    val padded = androidx.compose.foundation.layout.bridge.padding(background, spacing.screenPadding.value, spacing.verticalPadding.value)
                    val topStart = androidx.compose.ui.Alignment.TopStart
                    // Box content is aligned to the top start, and the box does not pass its
                    // minimum constraints on to children.
                    val boxPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    val hashCode = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val boxModifier = composer.materialize(padded)
                    val factory = androidx.compose.ui.node.bridge.Constructor
                    // First of three startReusableNode calls in this branch, for the outer box. It is closed by
                    // the last endNode().
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.bridge.SetMeasurePolicy
                    androidx.compose.runtime.bridge.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.bridge.SetResolvedCompositionLocals
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, setLocalMap)
                    val boxHash: Int = hashCode
                    val setHash = androidx.compose.ui.node.bridge.SetCompositeKeyHash
                    androidx.compose.runtime.bridge.updaterSet(composer, boxHash, setHash)
                    val setHashIfNeeded = androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion
                    androidx.compose.runtime.bridge.updaterReconcile(composer, setHashIfNeeded)
                    val setModifier = androidx.compose.ui.node.bridge.SetModifier
                    androidx.compose.runtime.bridge.updaterSet(composer, boxModifier, setModifier)
                    // Children of the column are separated by spacing.itemGap.
                    val columnPolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(spacing.itemGap.value), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    // The column uses the plain fillMaxSize modifier, without background or
                    // padding, so it fills the padded area of the box.
                    val columnModifier = composer.materialize(fillMaxSize)
                    // Second startReusableNode, for the column inside the box. It is closed by the second-to-last
                    // endNode().
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnHash, setHash); androidx.compose.runtime.bridge.updaterReconcile(composer, setHashIfNeeded)
                    androidx.compose.runtime.bridge.updaterSet(composer, columnModifier, setModifier)
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    // The title uses headlineSmall from the current theme typography, drawn in
                    // white and SemiBold.
                    val titleStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).headlineSmall
                    val white = androidx.compose.ui.graphics.bridge.White
                    androidx.compose.material3.bridge.TextBridge.Text(
                        title, null, white, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 196992, 0, 65498,
                    )
                    // The synopsis box takes 78 percent of the column's width.
                    val widthModifier = modifierCompanion.fillMaxWidth(0.78f)
                    // Mirrors the rule that a layout weight must be positive. With the constant
                    // 1.0 the check passes, but a weight of 0 or less would throw
                    // IllegalArgumentException.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the synopsis box all column height left after
                    // the unweighted title and hint are measured. coerceAtMost caps the weight at
                    // Float.MAX_VALUE.
                    val weighted = widthModifier.then(androidx.compose.foundation.layout.bridge.layoutWeight(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                    // The focus handler depends only on the ScrollState, so it is rebuilt only
                    // when that state object changes. The value built here is used below as the
                    // onFocusChanged handler.
                    val sourceChanged = composerImpl.changed(interactionSource)
                    var onFocusChanged = composerImpl.rememberedValue()
                    if (sourceChanged || onFocusChanged === emptyValue) {
                        onFocusChanged = io.ktor.network.sockets.c_2(interactionSource, 29)
                        composerImpl.updateRememberedValue(onFocusChanged)
                    }
                    val focusWatched = weighted.onFocusChanged(onFocusChanged as (androidx.compose.ui.focus.FocusState) -> Unit)
                    // The key handler is rebuilt when the ScrollState or the coroutine scope
                    // changes. keyState and handlerState are captured on creation but are not part
                    // of this check, so a handler already remembered keeps the state objects it
                    // was built with.
                    val keyInputsChanged = composerImpl.changed(interactionSource) or composerImpl.changedInstance(scope)
                    var onKeyEvent = composerImpl.rememberedValue()
                    if (keyInputsChanged || onKeyEvent === emptyValue) {
                        onKeyEvent = SynopsisKeyHandler(interactionSource, keyState, scope, handlerState)
                        composerImpl.updateRememberedValue(onKeyEvent)
                    }
                    // Focus changes are watched on the outer weighted modifier, and
                    // onPreviewKeyEvent sees keys before inner handlers, consuming any key for
                    // which it returns true. focusRequester lets callers move focus here, and
                    // verticalScroll uses the same ScrollState that both handlers captured.
                    val synopsisModifier = focusWatched.onPreviewKeyEvent(onKeyEvent as (androidx.compose.ui.input.key.KeyEvent) -> Boolean).focusRequester(focusRequester).focusable().verticalScroll(
                        interactionSource,
                        true,
                    )
                    val synopsisPolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(topStart, false)
                    val synopsisHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl).hashCode()
                    val synopsisLocalMap = composerImpl.currentCompositionLocalMap
                    val synopsisBoxModifier = composer.materialize(synopsisModifier)
                    // Third startReusableNode, for the focusable synopsis box. It is closed right after the
                    // synopsis text, before the hint.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, synopsisPolicy, setMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, synopsisLocalMap, setLocalMap)
                    androidx.compose.runtime.bridge.updaterSet(composer, synopsisHash, setHash); androidx.compose.runtime.bridge.updaterReconcile(composer, setHashIfNeeded)
                    androidx.compose.runtime.bridge.updaterSet(composer, synopsisBoxModifier, setModifier)
                    // The text direction is chosen per synopsis string through
                    // TextDirections.directionOf, not taken from the layout direction.
                    val synopsisStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodyLarge.copy(textDirection = TextDirections.directionOf(synopsis))
                    // The synopsis is white at 0.92 alpha, while the hint below uses 0.4. The
                    // synopsis fills the full width with a spacing.large inset on one side only.
                    val synopsisColor = androidx.compose.ui.graphics.bridge.copy(white, 0.92f)
                    androidx.compose.material3.bridge.TextBridge.Text(
                        synopsis,
                        androidx.compose.foundation.layout.bridge.padding(modifierCompanion.fillMaxWidth(1.0f), 0.0f, 0.0f, spacing.large.value, 0.0f, 11),
                        synopsisColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, synopsisStyle, composer, 384, 0, 65528,
                    )
                    // Ending the synopsis box here makes the hint the next column child rather
                    // than content of the scrolling box, so the hint stays in place while the
                    // synopsis scrolls.
                    composerImpl.endNode()
                    // The hint text comes from a string resource and is drawn in bodySmall at 0.4
                    // alpha white.
                    val dismissHint = androidx.compose.ui.res.bridge.stringResource(com.richflix.tv.R.string.hero_synopsis_dismiss_hint, composer, 0)
                    val hintStyle = (androidx.compose.runtime.bridge.consume(composerImpl, typographyLocal) as androidx.compose.material3.Typography).bodySmall
                    androidx.compose.material3.bridge.TextBridge.Text(
                        dismissHint, null, androidx.compose.ui.graphics.bridge.copy(white, 0.4f), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle,
                        composer, 384, 0, 65530,
                    )
                    composerImpl.endNode()
                    // Closes the outer box, balancing the first startReusableNode.
                    composerImpl.endNode()
                } else {
                    // On a skip none of the three nodes is started, so none of the three endNode
                    // calls may run. All of them sit inside the executing branch.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
