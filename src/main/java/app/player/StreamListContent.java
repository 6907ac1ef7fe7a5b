/*
 * Supplies the per-item body of a lazy list. Compose calls invoke once for each index; invoke
 * reads the element at that index from items and, depending on the variant fixed by the
 * constructor, emits either a stream card or a keyboard key button. The click, focus and
 * key-handling callbacks are kept in the composer's remembered slots. They are rebuilt only on
 * first composition or when one of their checked inputs reports a change. Both branches use the
 * same change-flag logic to decide whether an item's previous output can be reused instead of
 * running the body again.
 */
package app.player;

import com.sysalin.tv.domain.model.Stream;

import app.ui.detail.CommentKeyHandler;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.search.T9KeyboardKt;
import app.search.ListEntryUpdater;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import app.settings.StreamInfoStyle;

/**
 * Item callback taking (item scope, index, composer, flags). The constructor used fixes variant.
 * Variant 0 draws a StreamCard per Stream item, and variant 1 draws a KeyButton per String item.
 * Fields are typed Object because their types differ per variant. For example, source is a
 * PlayerUiState in variant 0 but a androidx.compose.ui.focus.FocusRequester in variant 1. Mixing them causes a ClassCastException
 * in invoke.
 */
public final class StreamListContent implements Function4 {
    /**
     * Set only by the chosen constructor to 0 or 1. invoke sends 0 to the stream-card branch and
     * any other value to the default branch.
     */
    public final int variant;
    /**
     * Indexed directly with the index Compose passes in, so it must hold at least as many elements
     * as the list reports. Elements are cast to Stream in variant 0 and to String in variant 1.
     */
    public final List items;
    public final Object firstTarget;
    public final Object lookup;
    /**
     * In variant 0, keys.get(index) is the key used to fetch the item's FocusRequester from
     * lookup, and the whole list goes to the focus callback. In variant 1 the list goes to the
     * click updater and takes part in its change check.
     */
    public final List keys;
    public final Function1 onItemClick;
    public final List entries;
    public final Object source;
    public final Object tracker;
    public final Object scope;
    /**
     * selectedState, pendingState and auxiliaryState are never read in invoke itself. They are
     * only handed to the callback objects built there, and selectedState also takes part in the
     * focus callback's change check in variant 0.
     */
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState pendingState;
    public final androidx.compose.runtime.MutableState auxiliaryState;

    /**
     * Builds variant 1. Here tracker and scope are androidx.compose.runtime.snapshots.SnapshotStateList and lookup is a androidx.compose.ui.focus.FocusRequester.
     */
    public StreamListContent(List items, androidx.compose.ui.focus.FocusRequester firstTarget, androidx.compose.ui.focus.FocusRequester lookup, List keys, Function1 onItemClick, List entries,
            androidx.compose.ui.focus.FocusRequester source, androidx.compose.runtime.snapshots.SnapshotStateList tracker, androidx.compose.runtime.snapshots.SnapshotStateList scope, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableState auxiliaryState) {
        // Routes invoke to the default branch. That branch also casts firstTarget and source to
        // FocusRequester, in addition to the types the class comment lists for this constructor.
        variant = 1;
        this.items = items;
        this.firstTarget = firstTarget;
        this.lookup = lookup;
        this.keys = keys;
        this.onItemClick = onItemClick;
        this.entries = entries;
        this.source = source;
        this.tracker = tracker;
        this.scope = scope;
        this.selectedState = selectedState;
        this.pendingState = pendingState;
        this.auxiliaryState = auxiliaryState;
    }

    /**
     * Every branch returns Unit; the work is done through calls on the composer. The four
     * arguments arrive boxed, so index and flags are read through Number.
     */
    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) itemScopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int incomingFlags = ((Number) flagsArg).intValue();
                    PlayerUiState uiState = (PlayerUiState) this.source;
                    int flags;
                    // Bits 0x6 describe the item scope and bits 0x30 the index. When the caller
                    // left a pair at zero, the composer is asked instead: changed(itemScope) true
                    // gives 4 and false gives 2, and for the index, true gives 32 and false gives
                    // 16.
                    if ((incomingFlags & 6) == 0) {
                        flags = (composer.changed(itemScope) ? 4 : 2) | incomingFlags;
                    } else {
                        flags = incomingFlags;
                    }
                    if ((incomingFlags & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    // changed is false only when flags has 0x80, 0x10 and 0x2 set and 0x1 clear.
                    // For example, incoming 0 with nothing changed gives flags 18; 18 & 0x93 is
                    // 18, not 146, so the body still runs. This code never adds 0x80, so only a
                    // caller-supplied 0x80 allows a skip.
                    boolean changed = (flags & 0x93) != 146;
                    int skipFlag = flags & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, skipFlag)) {
                        // An element that is not a Stream throws ClassCastException here, and an
                        // index past the end throws from List.get.
                        Stream stream = (Stream) items.get(index);
                        // The replace group wraps every slot this item uses, so the remembered
                        // values below are read back from the same positions on each recomposition
                        // of the item.
                        composerImpl.startReplaceGroup(1954477206);
                        Map lookup = (Map) this.lookup;
                        List keys = this.keys;
                        // MapsKt.getValue throws NoSuchElementException when the key has no entry,
                        // so lookup must map every key in keys to a FocusRequester.
                        androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) MapsKt.getValue(lookup, keys.get(index));
                        boolean compactStreamCards = uiState.compactStreamCards;
                        boolean showStreamDetails = uiState.showStreamDetails;
                        StreamInfoStyle streamCardStyle = uiState.streamCardStyle;
                        Function1 onItemClick = this.onItemClick;
                        boolean clickChanged = composerImpl.changed(onItemClick) | composerImpl.changed(stream);
                        // Each remembered callback follows one pattern: read the next slot, and
                        // build a new object only when the slot is still Empty or a checked input
                        // changed. The slots are positional, so these rememberedValue calls must
                        // keep their order.
                        Object clickAction = composerImpl.rememberedValue();
                        Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (clickChanged || clickAction == emptySlot) {
                            clickAction = new Calc(onItemClick, stream, 0);
                            composerImpl.updateRememberedValue(clickAction);
                        }
                        Function0 onClick = (Function0) clickAction;
                        // With flags & 0x70 equal to 0x20 this is true without calling d. With
                        // 0x10 it gives 0x20, which is not above 32, so it is false. With 0 it
                        // gives 48 and calls changed(index).
                        boolean indexChanged = composerImpl.changed(keys) | ((flags & 0x70 ^ 0x30) > 32 && composerImpl.changed(index) || (flags & 0x30) == 32);
                        androidx.compose.runtime.MutableState selectedState = this.selectedState;
                        // The focus callback is rebuilt when keys, the index or selectedState
                        // change. pendingState is captured when it is built but is not part of the
                        // check.
                        boolean focusChanged = indexChanged | composerImpl.changed(selectedState);
                        Object focusAction = composerImpl.rememberedValue();
                        if (focusChanged || focusAction == emptySlot) {
                            androidx.compose.runtime.MutableState pendingState = this.pendingState;
                            focusAction = new StreamItemFocusCallback(keys, index, pendingState, selectedState, 0);
                            composerImpl.updateRememberedValue(focusAction);
                        }
                        Function1 onFocus = (Function1) focusAction;
                        Function0 firstItemAction;
                        // only the first stream gets the extra action, and only when there are entries
                        if (index == 0) {
                            List entries = this.entries;
                            if (!((Collection) entries).isEmpty()) {
                                composerImpl.startReplaceGroup(1955303634);
                                // In this variant firstTarget is a List and scope a
                                // CoroutineScope. changedInstance compares the scope by reference
                                // rather than by equals.
                                boolean sourceChanged = composerImpl.changed(uiState) | composerImpl.changed((List) this.firstTarget);
                                boolean inputsChanged = composerImpl.changed(entries) | sourceChanged | composerImpl.changedInstance((CoroutineScope) this.scope);
                                Object action = composerImpl.rememberedValue();
                                if (inputsChanged || action == emptySlot) {
                                    PlayerUiState currentState = (PlayerUiState) this.source;
                                    List firstTarget = (List) this.firstTarget;
                                    CoroutineScope scope = (CoroutineScope) this.scope;
                                    androidx.compose.runtime.MutableState tracker = (androidx.compose.runtime.MutableState) this.tracker;
                                    List currentEntries = this.entries;
                                    androidx.compose.runtime.MutableState auxiliaryState = this.auxiliaryState;
                                    // The action is built from fresh field reads. tracker and
                                    // auxiliaryState are captured but are not among the checked
                                    // inputs.
                                    action = new TrackIndexAction(currentState, firstTarget, currentEntries, scope, auxiliaryState, tracker, 0);
                                    composerImpl.updateRememberedValue(action);
                                }
                                firstItemAction = (Function0) action;
                                composerImpl.endReplaceGroup();
                            } else {
                                // Both null paths open and close an empty group with the same key,
                                // so every item without a first-item action has the same group
                                // shape.
                                composerImpl.startReplaceGroup(1955574945);
                                composerImpl.endReplaceGroup();
                                firstItemAction = null;
                            }
                        } else {
                            composerImpl.startReplaceGroup(1955574945);
                            composerImpl.endReplaceGroup();
                            firstItemAction = null;
                        }
                        // firstItemAction is non-null only for index 0 when entries is not empty.
                        EpisodePanelPartsKt.StreamCard(stream, focusRequester, false, false, compactStreamCards, showStreamDetails, streamCardStyle, onClick, onFocus, firstItemAction, composer, 0, 12);
                        composerImpl.endReplaceGroup();
                    } else {
                        // When shouldExecute allows a skip, the body is not run and the composer
                        // keeps what this item emitted last time.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This branch uses the same flag and skip logic as variant 0; only the item
                    // body differs.
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) itemScopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int incomingFlags = ((Number) flagsArg).intValue();
                    androidx.compose.ui.focus.FocusRequester lookup = (androidx.compose.ui.focus.FocusRequester) this.lookup;
                    int flags;
                    if ((incomingFlags & 6) == 0) {
                        flags = (composer.changed(itemScope) ? 4 : 2) | incomingFlags;
                    } else {
                        flags = incomingFlags;
                    }
                    if ((incomingFlags & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    boolean changed = (flags & 0x93) != 146;
                    int skipFlag = flags & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(changed, skipFlag)) {
                        String key = (String) items.get(index);
                        composerImpl.startReplaceGroup(-777312663);
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                        // Only the first key button gets firstTarget attached, so requesting focus
                        // on firstTarget moves focus to the button at index 0.
                        if (index == 0) {
                            modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, (androidx.compose.ui.focus.FocusRequester) this.firstTarget);
                        }
                        boolean lookupChanged = composerImpl.changed(lookup);
                        Object keyHandler = composerImpl.rememberedValue();
                        Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The key handler is rebuilt only when lookup reports a change. entries
                        // and source are captured when it is built but are not checked.
                        if (lookupChanged || keyHandler == emptySlot) {
                            androidx.compose.ui.focus.FocusRequester source = (androidx.compose.ui.focus.FocusRequester) this.source;
                            List entries = this.entries;
                            keyHandler = new CommentKeyHandler(entries, source, lookup, 4);
                            composerImpl.updateRememberedValue(keyHandler);
                        }
                        // keyHandler is applied as a focusProperties block on top of the modifier,
                        // which already carries the focus requester for index 0.
                        androidx.compose.ui.Modifier itemModifier = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(modifier, (Function1) keyHandler);
                        // The click updater is rebuilt when the key, keys or onItemClick change.
                        // tracker, scope and the three states are captured without being checked.
                        boolean entryChanged = composerImpl.changed(key) | composerImpl.changed(this.keys) | composerImpl.changed(this.onItemClick);
                        Object clickAction = composerImpl.rememberedValue();
                        if (entryChanged || clickAction == emptySlot) {
                            androidx.compose.runtime.snapshots.SnapshotStateList tracker = (androidx.compose.runtime.snapshots.SnapshotStateList) this.tracker;
                            androidx.compose.runtime.snapshots.SnapshotStateList scope = (androidx.compose.runtime.snapshots.SnapshotStateList) this.scope;
                            androidx.compose.runtime.MutableState pendingState = this.pendingState;
                            androidx.compose.runtime.MutableState auxiliaryState = this.auxiliaryState;
                            Function1 onItemClick = this.onItemClick;
                            List keys = this.keys;
                            androidx.compose.runtime.MutableState selectedState = this.selectedState;
                            ListEntryUpdater updater = new ListEntryUpdater(tracker, key, scope, onItemClick, keys, selectedState, pendingState, auxiliaryState);
                            composerImpl.updateRememberedValue(updater);
                            clickAction = updater;
                        }
                        // The remembered updater serves as the button's click action, and
                        // itemModifier carries the focus setup built above.
                        T9KeyboardKt.KeyButton(key, (Function0) clickAction, itemModifier, null, false, true, false, composer, 196608, 88);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds variant 0, matching the casts in case 0. source is the PlayerUiState that supplies
     * the card settings, lookup a Map from key to FocusRequester, firstTarget a List, scope a
     * CoroutineScope and tracker a MutableState.
     */
    public StreamListContent(List items, Map lookup, List keys, PlayerUiState source, Function1 onItemClick, androidx.compose.runtime.MutableState selectedState,
            List entries, List firstTarget, CoroutineScope scope, androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableState auxiliaryState, androidx.compose.runtime.MutableState tracker) {
        variant = 0;
        this.items = items;
        this.lookup = lookup;
        this.keys = keys;
        this.source = source;
        this.onItemClick = onItemClick;
        this.selectedState = selectedState;
        this.entries = entries;
        this.firstTarget = firstTarget;
        this.scope = scope;
        this.pendingState = pendingState;
        this.auxiliaryState = auxiliaryState;
        this.tracker = tracker;
    }
}
