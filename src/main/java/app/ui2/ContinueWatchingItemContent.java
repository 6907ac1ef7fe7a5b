/*
 * Renders one card of a continue-watching lazy list from the item scope, the item's index, a
 * Composer and changed flags. It looks up the ContentItem at that index and draws
 * ContinueWatchingCard with the captured size, style and text settings. Focus requesters live in
 * the shared map, keyed by index and created on first use. The composition remembers three
 * callbacks: ItemCallbackAction forwards clicks to onItemClick, and SetSelectedItemAction writes
 * the item into selectedItemState. FocusChangeHandler receives the index, onItemFocused, a
 * per-card boolean state and focusedIndexState.
 */
package app.ui2;

import app.home.ContentItem;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ContinueWatchingItemContent implements Function4 {
    public final List items;
    public final Map focusRequesters;
    public final androidx.compose.runtime.MutableIntState focusedIndexState;
    public final Function1 onItemFocused;
    public final float cardWidth;
    public final float cardHeight;
    public final boolean showProgress;
    public final boolean showTitle;
    public final ContinueWatchingCardStyle cardStyle;
    public final float cornerRadius;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final Function1 onItemClick;
    public final androidx.compose.runtime.MutableState selectedItemState;

    public ContinueWatchingItemContent(List list, Map map, androidx.compose.runtime.MutableIntState mutableIntState, Function1 function1, float f, float f2, boolean z, boolean z2, ContinueWatchingCardStyle continueWatchingCardStyle, float f3, androidx.compose.ui.text.TextStyle textStyle, Function1 function12, androidx.compose.runtime.MutableState mutableState) {
        this.items = list;
        this.focusRequesters = map;
        this.focusedIndexState = mutableIntState;
        this.onItemFocused = function1;
        this.cardWidth = f;
        this.cardHeight = f2;
        this.showProgress = z;
        this.showTitle = z2;
        this.cardStyle = continueWatchingCardStyle;
        this.cornerRadius = f3;
        this.textStyle = textStyle;
        this.onItemClick = function12;
        this.selectedItemState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Record which arguments changed so the item can be skipped when none did
        if ((intValue2 & 6) == 0) {
            intValue2 |= true != composer.changed(lazyItemScope) ? 2 : 4;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= true != composer.changed(intValue) ? 16 : 32;
        }
        // Skipping needs the scope and index bits reporting unchanged (2 and 16), bit 128 set and
        // force bit 1 clear, which is exactly 146 under mask 147. For example, incoming flags of 0
        // with nothing changed become 2 | 16 = 18, and 18 & 147 = 18 is not 146, so the card still
        // composes.
        boolean mustCompose = (intValue2 & 147) != 146;
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mustCompose, intValue2 & 1)) {
            // The index must lie within items; an index past the end makes List.get throw
            // IndexOutOfBoundsException.
            ContentItem item = (ContentItem) this.items.get(intValue);
            composerImpl.startReplaceGroup(748793311);
            Map map = this.focusRequesters;
            Integer valueOf = Integer.valueOf(intValue);
            Object obj5 = map.get(valueOf);
            // Each requester is created once per index and kept in the shared map, so the same
            // FocusRequester is reused across recompositions. Because the key is the position, a
            // reordered list keeps the requester with the slot, not with the item.
            if (obj5 == null) {
                obj5 = new androidx.compose.ui.focus.FocusRequester();
                map.put(valueOf, obj5);
            }
            androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) obj5;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier focusRequester2 = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(companion, focusRequester);
            boolean changed = composerImpl.changed(item);
            // Remembered slots are read in order, so the four remember steps below must run in
            // this same order on every pass through this group.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The click callback is rebuilt only when the item differs from the last composition
            // or the slot is still empty.
            if (changed || rememberedValue == empty) {
                rememberedValue = new ItemCallbackAction(this.onItemClick, item, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            boolean changed2 = composerImpl.changed(item);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new SetSelectedItemAction(item, this.selectedItemState, 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 onSelect = (Function0) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            // This boolean state has no key, so it starts as false once per card and keeps its
            // value across recompositions. Its current value is read on the next line and passed
            // to the card.
            if (rememberedValue3 == empty) {
                rememberedValue3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) rememberedValue3;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            androidx.compose.runtime.MutableIntState mutableIntState = this.focusedIndexState;
            // The index counts as changed when its bits are 32, or when (bits ^ 48) exceeds 32 and
            // composer.changed(index) reports a change. For example, bits 16 give 16 ^ 48 = 32,
            // which is not above 32, so only a change in focusedIndexState or onFocused rebuilds
            // the handler.
            boolean z = composerImpl.changed(mutableIntState) | ((((intValue2 & 112) ^ 48) > 32 && composerImpl.changed(intValue)) || (intValue2 & 48) == 32);
            Function1 onFocused = this.onItemFocused;
            boolean changedInstance = z | composerImpl.changed(onFocused);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue4 == empty) {
                rememberedValue4 = new FocusChangeHandler(0, intValue, onFocused, mutableState, mutableIntState);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 function1 = (Function1) rememberedValue4;
            // onFocusChanged comes before focusRequester in the chain; then(companion) adds
            // nothing.
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(companion, function1).then(companion).then(focusRequester2);
            composerImpl.startReplaceGroup(1271132913);
            composerImpl.endReplaceGroup();
            // The original composer is passed with zero flags, so no change information reaches
            // the card. The replace group opened with key 748793311 is closed right after.
            ContinueWatchingCardsKt.ContinueWatchingCard(item, onClick, onSelect, modifier, this.cardWidth, this.cardHeight, this.showProgress, this.showTitle, this.cardStyle, booleanValue, this.cornerRadius, this.textStyle, composer, 0, 0, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
