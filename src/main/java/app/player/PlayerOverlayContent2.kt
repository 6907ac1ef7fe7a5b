/*
 * Supplies the bodies of two player overlay composables through one Function3. Variant 0 lays out
 * a bottom-arranged column showing either a single cast member card or the cast content list.
 * Variant 1 builds the callbacks for the player controls and hands them, with the current
 * PlayerUiState, to PlayerOverlayContent.Controls. Each public constructor fixes the variant and
 * packs its arguments into shared generic fields, which invoke casts back from the same positions.
 * Callbacks are cached in the composer's remembered slots and rebuilt only when the inputs they
 * capture change.
 */
package app.player

import android.content.Context


import com.sysalin.tv.domain.model.MetaCastMember

import app.ui.detail.CallbackAdapter
import app.home.StateSetterLambda
import overlay.ActionCallbackAdapter
import overlay.MemberCallbackAdapter
import app.ui.StateActionLambda
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.focusGroup

// Holds the captures of two composable lambdas; [variant] selects which body runs.
internal class `PlayerOverlayContent$2` private constructor(
    val variant: Int,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val firstState: androidx.compose.runtime.MutableState<Any?>,
    val secondState: androidx.compose.runtime.MutableState<Any?>,
    val sixth: Any?,
    val thirdState: androidx.compose.runtime.MutableState<Any?>,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?,
    val tenth: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 1, the controls body: arguments land in the generic fields in the order
     * invoke reads them, for example showState goes to seventh and selectionState to tenth, so any
     * change here must be mirrored in the else branch of invoke.
     */
    constructor(
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        initialFocus: androidx.compose.ui.focus.FocusRequester?,
        viewModel: StreamPlayerViewModel,
        secondRequester: androidx.compose.ui.focus.FocusRequester?,
        thirdRequester: androidx.compose.ui.focus.FocusRequester?,
        fourthRequester: androidx.compose.ui.focus.FocusRequester?,
        uiStateHolder: androidx.compose.runtime.MutableState<Any?>,
        actionState: androidx.compose.runtime.MutableState<Any?>,
        onBack: Function0<Unit>,
        flagState: androidx.compose.runtime.MutableState<Any?>,
        showState: androidx.compose.runtime.MutableState<Any?>,
        firstActionState: androidx.compose.runtime.MutableState<Any?>,
        secondActionState: androidx.compose.runtime.MutableState<Any?>,
        selectionState: androidx.compose.runtime.MutableState<Any?>
    ) : this(
        1,
        focusRequester,
        initialFocus,
        viewModel,
        secondRequester,
        thirdRequester,
        fourthRequester,
        uiStateHolder,
        actionState,
        onBack,
        flagState,
        showState,
        firstActionState,
        secondActionState,
        selectionState
    )

    /**
     * Builds variant 0, the cast body; storage order differs from parameter order, so fourthText
     * goes to fifth, indexState to firstState, castMemberState to secondState and the two numbers
     * to eighth and ninth, matching the casts at the top of the variant 0 branch.
     */
    constructor(
        onEvent: Function1<Any?, Unit>,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        firstNumber: Int?,
        secondNumber: Int?,
        fourthText: String?,
        fifthText: String?,
        sixthText: String?,
        entries: List<*>?,
        indexState: androidx.compose.runtime.MutableState<Any?>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        castMemberState: androidx.compose.runtime.MutableState<Any?>,
        listState: androidx.compose.runtime.MutableState<Any?>
    ) : this(
        0,
        focusRequester,
        onEvent,
        firstText,
        secondText,
        thirdText,
        fourthText,
        indexState,
        castMemberState,
        fifthText,
        listState,
        sixthText,
        firstNumber,
        secondNumber,
        entries
    )

    /**
     * p2 is the Composer and p3 the Int change flags; p1 is never read, and only variant 0 looks
     * at the flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The primary constructor is private and the two public ones pass only 0 or 1, so the else
        // branch always means variant 1.
        when (variant) {
            0 -> {
                val onEvent = first as Function1<Any?, Unit>
                val firstText = second as String?
                val secondText = third as String?
                val thirdText = fourth as String?
                val firstNumber = eighth as Int?
                val secondNumber = ninth as Int?
                val fourthText = fifth as String?
                val fifthText = sixth as String?
                val sixthText = seventh as String?
                val entries = tenth as List<*>?
                val composer = p2 as androidx.compose.runtime.Composer
                // Unboxes p3, so the caller must pass a non-null Int here.
                val flags = p3 as Int
                // Only bits 0x10 and 0x01 count: flags 16 gives 16 and marks nothing changed,
                // while 17 or 0 give values other than 16 and mark it changed.
                val changed = (flags and 0x11) != 16
                // The lowest bit goes to shouldExecute alongside changed.
                val skipFlag = flags and 1
                val composerImpl = composer
                // The node opened by startReusableNode and closed by endNode sits wholly inside
                // this branch, so the skip path emits no node.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, changed, skipFlag)) {
                    val fill = androidx.compose.ui.Modifier.fillMaxSize()
                    // changed() compares onEvent with the value kept from the last pass and stores
                    // the new one, so it must run on every pass to keep the slot order fixed.
                    val callbackChanged = composerImpl.changed(onEvent)
                    var eventHandler = composerImpl.rememberedValue()
                    // Composer.Empty is the marker rememberedValue returns for a slot that has
                    // never been written.
                    val empty = androidx.compose.runtime.Composer.Empty
                    // A new adapter is built only when onEvent changed or rememberedValue() returned the empty
                    // value. Otherwise the earlier instance is reused, so the handler keeps its
                    // identity across passes.
                    if (callbackChanged || eventHandler === empty) {
                        eventHandler = CallbackAdapter(18, onEvent)
                        composerImpl.updateRememberedValue(eventHandler)
                    }
                    // The cached handler receives focus changes of the whole column, and
                    // focusGroup makes the column's focusable children act as one group for focus
                    // moves.
                    val modifier = fill.onFocusChanged(eventHandler as Function1<Any?, Unit>).focusGroup()
                    // The column stacks its children from the bottom edge and aligns them to the
                    // start.
                    val measurePolicy = androidx.compose.foundation.layout.bridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Bottom, androidx.compose.ui.Alignment.Companion.Start, composer, 6)
                    // Long.hashCode folds the 64-bit composite key into an Int before it is stored
                    // on the node.
                    val keyHash = java.lang.Long.hashCode(androidx.compose.runtime.bridge.compositeKeyHashCode(composerImpl))
                    val localMap = composerImpl.currentCompositionLocalMap
                    // materialize resolves any composed parts of the modifier against this
                    // composer, giving the modifier that is set on the node below.
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                    // Opens the layout node; every pass that reaches here must also reach the
                    // matching endNode, and whatever the branches below emit becomes the node's
                    // children.
                    composerImpl.startReusableNode()
                    // On the first composition the node is created from the factory; on later
                    // passes the existing node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // These setters put the measure policy, composition locals, key hash and
                    // modifier onto the node, so they must follow createNode or useNode.
                    androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    // secondState holds a nullable MetaCastMember; a non-null value shows the card
                    // and null shows the content list.
                    val castMemberState = secondState
                    if ((castMemberState.value as MetaCastMember?) != null) {
                        // Each branch opens with its own startReplaceGroup key and ends with endReplaceGroup(). The pair
                        // must stay balanced inside the branch.
                        composerImpl.startReplaceGroup(-1722919922)
                        // Read again inside the group; the null check just above is what lets the
                        // !! pass.
                        val member = (castMemberState.value as MetaCastMember?)!!
                        var onDismiss = composerImpl.rememberedValue()
                        // No changed check is made here, so the first MemberCallbackAdapter built
                        // for this slot stays for as long as the group is kept.
                        if (onDismiss === empty) {
                            onDismiss = MemberCallbackAdapter(castMemberState, 24)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        // The card gets the shared focusRequester through its modifier, along with
                        // the cached dismiss callback.
                        CastMemberCard.render(member, onDismiss as Function0<Unit>, androidx.compose.ui.Modifier.focusRequester(focusRequester), composer, 48)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1722724622)
                        // thirdState holds a nullable list passed to Content as items, next to the
                        // fixed entries list captured at construction.
                        val items = thirdState.value as List<*>?
                        val indexState = firstState
                        // The index state must hold a non-null Number or this cast fails; for
                        // example a Long 3 is read as 3.
                        val selectedIndex = (indexState.value as Number).toInt()
                        // Rebuilding onIndexChange when indexState is a different object keeps the
                        // callback bound to the state read just above.
                        val indexChanged = composerImpl.changed(indexState)
                        var onIndexChange = composerImpl.rememberedValue()
                        if (indexChanged || onIndexChange === empty) {
                            onIndexChange = StateSetterLambda(indexState, 15)
                            composerImpl.updateRememberedValue(onIndexChange)
                        }
                        // onMemberSelected wraps castMemberState and is built once per slot; once
                        // castMemberState holds a non-null value, the next pass takes the card
                        // branch instead.
                        var onMemberSelected = composerImpl.rememberedValue()
                        if (onMemberSelected === empty) {
                            onMemberSelected = StateSetterLambda(castMemberState, 16)
                            composerImpl.updateRememberedValue(onMemberSelected)
                        }
                        // Arguments are positional and must match CastMemberCard.Content; the
                        // texts, numbers and entries come from construction, while items and
                        // selectedIndex are read fresh each pass.
                        CastMemberCard.Content(
                            firstText,
                            secondText,
                            thirdText,
                            firstNumber,
                            secondNumber,
                            fourthText,
                            fifthText,
                            sixthText,
                            entries,
                            items,
                            selectedIndex,
                            onIndexChange as Function1<Any?, Unit>,
                            focusRequester,
                            onMemberSelected as Function1<Any?, Unit>,
                            composer,
                            0
                        )
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the node after either branch, so exactly one card or one content
                    // block sits inside it.
                    composerImpl.endNode()
                } else {
                    // Reached when shouldExecute returns false. None of the content above runs on this path.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Declared var because the focus rules below may replace it with focusRequester or
                // with null.
                var initialFocus = first as androidx.compose.ui.focus.FocusRequester?
                val viewModel = second as StreamPlayerViewModel
                val secondRequester = third as androidx.compose.ui.focus.FocusRequester?
                val thirdRequester = fourth as androidx.compose.ui.focus.FocusRequester?
                val fourthRequester = fifth as androidx.compose.ui.focus.FocusRequester?
                val onBack = sixth as Function0<Unit>
                // Only read in this body, so it is held as a read-only State.
                val showState: androidx.compose.runtime.State<Any?> = seventh as androidx.compose.runtime.MutableState<Any?>
                val firstActionState = eighth as androidx.compose.runtime.MutableState<Any?>
                val secondActionState = ninth as androidx.compose.runtime.MutableState<Any?>
                val selectionState = tenth as androidx.compose.runtime.MutableState<Any?>
                val composer = p2 as androidx.compose.runtime.Composer
                val localContext = androidx.compose.ui.platform.LocalContext
                val composerImpl = composer
                // Reads the current Android Context from LocalContext; a different context
                // instance rebuilds stateAction below.
                val context = androidx.compose.runtime.bridge.consume(composerImpl, localContext) as Context
                val uiStateHolder = firstState
                // Read once and passed to Controls; the cast needs a non-null PlayerUiState in
                // firstState.
                val uiState = uiStateHolder.value as PlayerUiState
                // flagState must hold a non-null Boolean; it reaches Controls as flag.
                val flag = thirdState.value as Boolean
                // The focus target is only kept while shown or while a panel is open.
                if (showState.value as Boolean) {
                    // When shown, the shared focusRequester replaces the captured one; when hidden
                    // with an OverlayPanel open, the captured one stays; otherwise it becomes
                    // null.
                    initialFocus = focusRequester
                } else if ((uiStateHolder.value as PlayerUiState).overlay !is OverlayPanel) {
                    initialFocus = null
                }
                // Read after the focus choice and passed to Controls as shown.
                val shown = showState.value as Boolean
                // Each block below pairs changedInstance(viewModel) with one remembered slot, so
                // the adapter is rebuilt only when a different view model instance arrives and the
                // callbacks given to Controls keep their identity between passes. The integer
                // given to P2pContent is the only thing that tells these callbacks apart.
                val changed2 = composerImpl.changedInstance(viewModel)
                // No block is conditional, so each pass reads the same number of slots in the same
                // order, and every cached callback stays in its own slot.
                var action2 = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (changed2 || action2 === empty) {
                    action2 = P2pContent(viewModel, 2)
                    composerImpl.updateRememberedValue(action2)
                }
                val changed9 = composerImpl.changedInstance(viewModel)
                var action9 = composerImpl.rememberedValue()
                if (changed9 || action9 === empty) {
                    action9 = P2pContent(viewModel, 9)
                    composerImpl.updateRememberedValue(action9)
                }
                val changed10 = composerImpl.changedInstance(viewModel)
                var action10 = composerImpl.rememberedValue()
                if (changed10 || action10 === empty) {
                    action10 = P2pContent(viewModel, 10)
                    composerImpl.updateRememberedValue(action10)
                }
                val changed11 = composerImpl.changedInstance(viewModel)
                var action11 = composerImpl.rememberedValue()
                if (changed11 || action11 === empty) {
                    action11 = P2pContent(viewModel, 11)
                    composerImpl.updateRememberedValue(action11)
                }
                val changedSelect = composerImpl.changedInstance(viewModel)
                var selectAction = composerImpl.rememberedValue()
                if (changedSelect || selectAction === empty) {
                    // The only callback in this run built as BufferNetworkContent, and it is
                    // passed to Controls as a one-argument function.
                    selectAction = BufferNetworkContent(viewModel, 2)
                    composerImpl.updateRememberedValue(selectAction)
                }
                val changed12 = composerImpl.changedInstance(viewModel)
                var action12 = composerImpl.rememberedValue()
                if (changed12 || action12 === empty) {
                    action12 = P2pContent(viewModel, 12)
                    composerImpl.updateRememberedValue(action12)
                }
                val changed14 = composerImpl.changedInstance(viewModel)
                var action14 = composerImpl.rememberedValue()
                if (changed14 || action14 === empty) {
                    action14 = P2pContent(viewModel, 14)
                    composerImpl.updateRememberedValue(action14)
                }
                val changed15 = composerImpl.changedInstance(viewModel)
                var action15 = composerImpl.rememberedValue()
                if (changed15 || action15 === empty) {
                    action15 = P2pContent(viewModel, 15)
                    composerImpl.updateRememberedValue(action15)
                }
                val changed16 = composerImpl.changedInstance(viewModel)
                var action16 = composerImpl.rememberedValue()
                if (changed16 || action16 === empty) {
                    action16 = P2pContent(viewModel, 16)
                    composerImpl.updateRememberedValue(action16)
                }
                val changed17 = composerImpl.changedInstance(viewModel)
                var action17 = composerImpl.rememberedValue()
                if (changed17 || action17 === empty) {
                    action17 = P2pContent(viewModel, 17)
                    composerImpl.updateRememberedValue(action17)
                }
                val changed3 = composerImpl.changedInstance(viewModel)
                var action3 = composerImpl.rememberedValue()
                if (changed3 || action3 === empty) {
                    action3 = P2pContent(viewModel, 3)
                    composerImpl.updateRememberedValue(action3)
                }
                val changed4 = composerImpl.changedInstance(viewModel)
                var action4 = composerImpl.rememberedValue()
                if (changed4 || action4 === empty) {
                    action4 = P2pContent(viewModel, 4)
                    composerImpl.updateRememberedValue(action4)
                }
                val changed5 = composerImpl.changedInstance(viewModel)
                var action5 = composerImpl.rememberedValue()
                if (changed5 || action5 === empty) {
                    action5 = P2pContent(viewModel, 5)
                    composerImpl.updateRememberedValue(action5)
                }
                // Uses the non-short-circuit or so both checks run on every pass; each check
                // records its input, and skipping one would shift the slots that follow.
                val changedUiSelection = composerImpl.changed(uiStateHolder) or composerImpl.changedInstance(viewModel)
                var uiSelection = composerImpl.rememberedValue()
                if (changedUiSelection || uiSelection === empty) {
                    // Rebuilt when either the view model or the uiStateHolder object changes,
                    // since StreamSelectionContent captures both.
                    uiSelection = StreamSelectionContent(viewModel, uiStateHolder, 2)
                    composerImpl.updateRememberedValue(uiSelection)
                }
                // Checks viewModel, context and uiStateHolder here and actionState on the next
                // line, all evaluated on every pass for the same slot reason.
                val changedContext = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context) or composerImpl.changed(uiStateHolder)
                val actionState = secondState
                val changedStateAction = changedContext or composerImpl.changed(actionState)
                var stateAction = composerImpl.rememberedValue()
                if (changedStateAction || stateAction === empty) {
                    // Captures six inputs but is rebuilt only when viewModel, context,
                    // uiStateHolder or actionState changes; a change in firstActionState or
                    // secondActionState alone keeps the old instance.
                    stateAction = StateActionLambda(
                        viewModel,
                        context,
                        firstActionState,
                        secondActionState,
                        uiStateHolder,
                        actionState,
                        1
                    )
                    composerImpl.updateRememberedValue(stateAction)
                }
                // Rebuilt only for a new view model instance, although selectionState is captured
                // too.
                val changedSelection = composerImpl.changedInstance(viewModel)
                var selection = composerImpl.rememberedValue()
                if (changedSelection || selection === empty) {
                    selection = StreamSelectionContent(viewModel, selectionState, 3)
                    composerImpl.updateRememberedValue(selection)
                }
                val changed7 = composerImpl.changedInstance(viewModel)
                var action7 = composerImpl.rememberedValue()
                if (changed7 || action7 === empty) {
                    action7 = P2pContent(viewModel, 7)
                    composerImpl.updateRememberedValue(action7)
                }
                val changed8 = composerImpl.changedInstance(viewModel)
                var action8 = composerImpl.rememberedValue()
                if (changed8 || action8 === empty) {
                    action8 = P2pContent(viewModel, 8)
                    composerImpl.updateRememberedValue(action8)
                }
                // changed(onBack) compares the callback object itself, so a new onBack lambda from
                // the parent rebuilds backAction.
                val changedBack = composerImpl.changed(onBack)
                var backAction = composerImpl.rememberedValue()
                if (changedBack || backAction === empty) {
                    backAction = ActionCallbackAdapter(3, onBack)
                    composerImpl.updateRememberedValue(backAction)
                }
                // Arguments are positional and must match Controls; uiState, flag and shown are
                // the values read on this pass, while every callback is the remembered instance.
                PlayerOverlayContent.Controls(
                    uiState,
                    viewModel,
                    secondRequester,
                    thirdRequester,
                    fourthRequester,
                    initialFocus,
                    action2 as Function0<Unit>,
                    action9 as Function0<Unit>,
                    action10 as Function0<Unit>,
                    action11 as Function0<Unit>,
                    selectAction as Function1<Any?, Unit>,
                    action12 as Function0<Unit>,
                    action14 as Function0<Unit>,
                    action15 as Function0<Unit>,
                    action16 as Function0<Unit>,
                    action17 as Function0<Unit>,
                    action3 as Function0<Unit>,
                    action4 as Function0<Unit>,
                    action5 as Function0<Unit>,
                    uiSelection as Function0<Unit>,
                    stateAction as Function0<Unit>,
                    selection as Function0<Unit>,
                    action7 as Function0<Unit>,
                    action8 as Function0<Unit>,
                    backAction as Function0<Unit>,
                    flag,
                    shown,
                    composer,
                    28096
                )
                // Variant 1 never skips: it runs in full on every call, whatever p3 holds.
                return Unit
            }
        }
    }
}
