/*
 * Supplies item content for two lazy layouts through one Function4 class: mode 0 renders a hero
 * header row for a grid item, and mode 1 renders a continue-watching card for a list item. Each
 * call first reads the item at the given index from items. It then checks the Compose changed
 * flags to decide whether the item can be skipped. Next it remembers the callbacks the row or card
 * needs, rebuilding each one only when the inputs it is keyed on change. The MutableState and
 * MutableIntState objects given to the constructor go into those callbacks, so the caller holds
 * the same state objects they receive.
 */
package app.home;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import app.ui2.CardStyleSwitchMap;
import app.ui2.ContinueWatchingCardsKt;
import app.ui2.FocusChangeHandler;
import app.ui2.ItemCallbackAction;
import app.ui2.RegexConstants;
import app.ui2.SetSelectedItemAction;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;


/**
 * The two modes store different things in the same fields. itemStates holds a FocusRequester in
 * mode 0 and a Map of FocusRequesters in mode 1. state holds a HomeUiState or a Function1, style a
 * Function3 or a ContinueWatchingCardStyle, and focusState a MutableState or a Function1. The
 * casts in invoke assume the pairing set by whichever constructor set mode.
 */
public final class HeaderContent implements Function4 {
    /**
     * Set to 0 or 1 by the constructor used; invoke treats 0 as the hero header and every other
     * value as the card list.
     */
    public final int mode;
    public final Object itemStates;
    public final Object focusState;
    public final androidx.compose.runtime.MutableState selectionState;
    public final boolean enableFocus;
    public final boolean enableSelection;
    public final Object state;
    public final List items;
    public final androidx.compose.runtime.MutableIntState listState;
    public final Object style;
    public final float spacing;

    /**
     * Mode 0 constructor: items must hold Pair values whose first component is a HeroBase and
     * second a String, and function3 is the hero callback that invoke reads back from style.
     */
    public HeaderContent(List list, boolean enableFocus, boolean enableSelection, androidx.compose.ui.focus.FocusRequester focusRequester, HomeUiState homeUiState, androidx.compose.runtime.MutableIntState mutableIntState, Function3 function3, float spacing, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.mode = 0;
        this.items = list;
        this.enableFocus = enableFocus;
        this.enableSelection = enableSelection;
        this.itemStates = focusRequester;
        this.state = homeUiState;
        this.listState = mutableIntState;
        this.style = function3;
        this.spacing = spacing;
        this.selectionState = mutableState;
        this.focusState = mutableState2;
    }

    /**
     * Mode 1 constructor: items must hold ContentItem values, and focusRequesters must accept put
     * calls, since invoke adds a FocusRequester the first time it meets each index.
     */
    public HeaderContent(List list, Map focusRequesters, androidx.compose.runtime.MutableIntState mutableIntState, Function1 function1, ContinueWatchingCardStyle continueWatchingCardStyle, boolean enableFocus, boolean enableSelection, float spacing, Function1 function12, androidx.compose.runtime.MutableState mutableState) {
        this.mode = 1;
        this.items = list;
        this.itemStates = focusRequesters;
        this.listState = mutableIntState;
        this.state = function1;
        this.style = continueWatchingCardStyle;
        this.enableFocus = enableFocus;
        this.enableSelection = enableSelection;
        this.spacing = spacing;
        this.focusState = function12;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.lazy.grid.LazyGridItemScope headerItemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scope;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function3 heroCallback = (Function3) this.style;
                // When neither scope bit under mask 6 is set, composer.changed decides: 4 for a
                // changed scope, 2 otherwise. The index is handled the same way under mask 48,
                // with 32 or 16.
                int scopeBits = changed & 6;
                if (scopeBits == 0) {
                    changed |= composer.changed(headerItemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Against mask 147, the value 146 is the one pattern with bits 2, 16 and 128 set
                // and bit 1 clear. When shouldExecute returns false, skipToGroupEnd runs and nothing is drawn for this
                // index.
                if (!composer.shouldExecute((changed & 147) != 146, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Pair pair = (Pair) this.items.get(index);
                composer.startReplaceGroup(-264841216);
                HeroBase heroEntry = (HeroBase) pair.component1();
                String label = (String) pair.component2();
                // Each branch pairs its own startReplaceGroup call with an endReplaceGroup(). The outer startReplaceGroup is closed by the
                // endReplaceGroup() after the if, so both branches keep the calls matched.
                if (heroEntry instanceof Hero) {
                    composer.startReplaceGroup(-264756742);
                    Hero hero = (Hero) heroEntry;
                    kotlinx.collections.immutable.ImmutableList heroItems = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(hero.getItems());
                    // The header gets no FocusRequester when focus and selection are both off;
                    // either flag alone passes the shared requester from itemStates.
                    androidx.compose.ui.focus.FocusRequester focusRequester = !this.enableFocus && !this.enableSelection ? null : (androidx.compose.ui.focus.FocusRequester) this.itemStates;
                    boolean showRatings = ((HomeUiState) this.state).getShowRatings();
                    androidx.compose.runtime.MutableIntState mutableIntState = this.listState;
                    // The selected index is read here during composition and handed to
                    // RenderHeader as a plain int.
                    int selectedIndex = mutableIntState.getIntValue();
                    boolean callbackChanged = composer.changed(heroCallback);
                    Object focusCallback = composer.rememberedValue();
                    // R's result is reused unless heroCallback changed or R returned the sentinel
                    // androidx.compose.runtime.Composer.Companion.getEmpty(). In either of those cases a new callback is built and handed to updateRememberedValue.
                    if (callbackChanged || focusCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // This wrapper is keyed only on heroCallback, so it is kept across changes
                        // to items or index as long as the composer sees the same heroCallback.
                        focusCallback = new FailureKind(1, heroCallback);
                        composer.updateRememberedValue(focusCallback);
                    }
                    Function1 heroFocusCallback = (Function1) focusCallback;
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    Object stateCallback = composer.rememberedValue();
                    // This value is checked only against the empty sentinel, so the handler built
                    // from selectionState and focusState is created once for this slot and not
                    // rebuilt afterwards.
                    if (stateCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.focusState;
                        androidx.compose.runtime.MutableState mutableState2 = this.selectionState;
                        stateCallback = UiEventHandlerKt.heroFocusHandler(mutableState2, mutableState);
                        composer.updateRememberedValue(stateCallback);
                    }
                    Function1 heroStateCallback = (Function1) stateCallback;
                    // The non-short-circuit | makes both changed calls run on every pass.
                    boolean indexChanged = composer.changed(heroEntry) | composer.changed(mutableIntState);
                    Object indexCallback = composer.rememberedValue();
                    if (indexChanged || indexCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The index callback captures the hero and the shared MutableIntState, and
                        // it is rebuilt whenever the composer reports either of them as changed.
                        indexCallback = new CompanySection(hero, mutableIntState, 1);
                        composer.updateRememberedValue(indexCallback);
                    }
                    // fillModifier stretches the header to full width; the literal false and the
                    // two trailing ints are the same on every call.
                    RegexConstants.RenderHeader(heroItems, heroFocusCallback, heroStateCallback, (Function1) indexCallback, focusRequester, showRatings, false, this.spacing, selectedIndex, fillModifier, composer, 805306752, 64);
                    composer.endReplaceGroup();
                } else {
                    // Entries that are not Hero draw nothing but still open and close a group
                    // under their own key. The composer therefore sees a distinct group when an
                    // index switches between Hero and another HeroBase.
                    composer.startReplaceGroup(-263261054);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                return Unit.INSTANCE;
            // Mode 1, meaning any mode other than 0: one continue-watching card per list index.
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                int itemIndex = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composerArg;
                int itemChanged = ((Number) changedArg).intValue();
                ContinueWatchingCardStyle continueWatchingCardStyle = (ContinueWatchingCardStyle) this.style;
                Function1 onItemFocused = (Function1) this.state;
                int itemScopeBits = itemChanged & 6;
                if (itemScopeBits == 0) {
                    itemChanged |= ((androidx.compose.runtime.Composer) itemComposer).changed(lazyItemScope) ? 4 : 2;
                }
                if ((itemChanged & 48) == 0) {
                    itemChanged |= ((androidx.compose.runtime.Composer) itemComposer).changed(itemIndex) ? 32 : 16;
                }
                // The same skip rule as mode 0, applied to the list scope and index bits.
                if (!((androidx.compose.runtime.Composer) itemComposer).shouldExecute((itemChanged & 147) != 146, itemChanged & 1)) {
                    ((androidx.compose.runtime.Composer) itemComposer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ContentItem contentItem = (ContentItem) this.items.get(itemIndex);
                ((androidx.compose.runtime.Composer) itemComposer).startReplaceGroup(-850401780);
                // FocusRequesters are cached per index in the shared map rather than remembered,
                // so the same object is reused on later passes. The map's owner can reach the
                // requester of any index that has been composed.
                Map focusRequesters = (Map) this.itemStates;
                Integer key = Integer.valueOf(itemIndex);
                Object requester = focusRequesters.get(key);
                if (requester == null) {
                    requester = new androidx.compose.ui.focus.FocusRequester();
                    focusRequesters.put(key, requester);
                }
                androidx.compose.ui.focus.FocusRequester itemFocusRequester = (androidx.compose.ui.focus.FocusRequester) requester;
                androidx.compose.ui.Modifier focusModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion, itemFocusRequester);
                // The click and select actions are keyed only on contentItem. A different item at
                // this index rebuilds both, while a change to the focusState callback or to
                // selectionState alone does not.
                boolean clickChanged = ((androidx.compose.runtime.Composer) itemComposer).changed(contentItem);
                Object clickAction = ((androidx.compose.runtime.Composer) itemComposer).rememberedValue();
                if (clickChanged || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    clickAction = new ItemCallbackAction((Function1) this.focusState, contentItem, 1);
                    ((androidx.compose.runtime.Composer) itemComposer).updateRememberedValue(clickAction);
                }
                Function0 onClick = (Function0) clickAction;
                boolean selectChanged = ((androidx.compose.runtime.Composer) itemComposer).changed(contentItem);
                Object selectAction = ((androidx.compose.runtime.Composer) itemComposer).rememberedValue();
                if (selectChanged || selectAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    selectAction = new SetSelectedItemAction(contentItem, this.selectionState, 1);
                    ((androidx.compose.runtime.Composer) itemComposer).updateRememberedValue(selectAction);
                }
                Function0 onSelect = (Function0) selectAction;
                // A per-slot boolean state that starts at false and is created once. Its current
                // value goes to the card, and the state object itself goes to the focus handler.
                Object flagState = ((androidx.compose.runtime.Composer) itemComposer).rememberedValue();
                if (flagState == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    flagState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    ((androidx.compose.runtime.Composer) itemComposer).updateRememberedValue(flagState);
                }
                androidx.compose.runtime.MutableState cardFlag = (androidx.compose.runtime.MutableState) flagState;
                boolean booleanValue = ((Boolean) cardFlag.getValue()).booleanValue();
                androidx.compose.runtime.MutableIntState indexState = this.listState;
                // The index counts as changed when its bits equal 32. It also counts when the bits
                // are none of 16, 32 or 48 and changed(itemIndex) is true.
                boolean focusChanged = ((androidx.compose.runtime.Composer) itemComposer).changed(indexState) | ((((itemChanged & 112) ^ 48) > 32 && ((androidx.compose.runtime.Composer) itemComposer).changed(itemIndex)) || (itemChanged & 48) == 32) | ((androidx.compose.runtime.Composer) itemComposer).changed(onItemFocused);
                Object focusHandler = ((androidx.compose.runtime.Composer) itemComposer).rememberedValue();
                if (focusChanged || focusHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The handler captures the index, onItemFocused, cardFlag and the shared index
                    // state, and it is rebuilt when any of the three checks above reports a
                    // change.
                    focusHandler = new FocusChangeHandler(1, itemIndex, onItemFocused, cardFlag, indexState);
                    ((androidx.compose.runtime.Composer) itemComposer).updateRememberedValue(focusHandler);
                }
                // focusRequester is applied first and onFocusChanged wraps it, both on a fresh
                // Modifier, so the card receives no modifier from the caller.
                androidx.compose.ui.Modifier cardModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(focusModifier, (Function1) focusHandler);
                int[] switchMap = CardStyleSwitchMap.$SwitchMap$com$sysalin$tv$domain$model$ContinueWatchingCardStyle;
                int cardWidth;
                // Width and height come from the same switch-map entry: 1 gives 120 by 180, 2
                // gives 320 by 128, and 3 gives 220 by 124. Any other entry throws
                // NoWhenBranchMatchedException before the card is drawn.
                switch (switchMap[continueWatchingCardStyle.ordinal()]) {
                    case 1:
                        cardWidth = 120;
                        break;
                    case 2:
                        cardWidth = 320;
                        break;
                    case 3:
                        cardWidth = 220;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                int cardHeight;
                // This switch looks the entry up again instead of reusing the first one, so both
                // switches must be edited together when a style is added.
                switch (switchMap[continueWatchingCardStyle.ordinal()]) {
                    case 1:
                        cardHeight = 180;
                        break;
                    case 2:
                        cardHeight = 128;
                        break;
                    case 3:
                        cardHeight = 124;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The style is passed again straight from the field, and it is the same object as
                // continueWatchingCardStyle. The null and the three trailing ints are fixed for
                // every card.
                ContinueWatchingCardsKt.ContinueWatchingCard(contentItem, onClick, onSelect, cardModifier, (float) cardWidth, (float) cardHeight, this.enableFocus, this.enableSelection, (ContinueWatchingCardStyle) this.style, booleanValue, this.spacing, null, itemComposer, 0, 0, 2048);
                ((androidx.compose.runtime.Composer) itemComposer).endReplaceGroup();
                return Unit.INSTANCE;
        }
    }
}
