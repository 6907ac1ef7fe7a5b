package app.ui2;

import app.home.ContentItem;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders the continue-watching card at one index. It reuses one focus requester per index,
 * rebuilds the click and select actions only when the item changes, and keeps a focused flag for
 * each slot.
 */
public final class ContinueWatchingItemContent implements Function4 {
    public final List items;
    public final Map focusRequesters;
    public final g1.s1_2 focusedIndexState;
    public final Function1 onItemFocused;
    public final float cardWidth;
    public final float cardHeight;
    public final boolean showProgress;
    public final boolean showTitle;
    public final ContinueWatchingCardStyle cardStyle;
    public final float cornerRadius;
    public final h3.r0_2 textStyle;
    public final Function1 onItemClick;
    public final g1.k1_2 selectedItemState;

    public ContinueWatchingItemContent(List list, Map map, g1.s1_2 mutableIntState, Function1 function1, float f, float f2, boolean z, boolean z2, ContinueWatchingCardStyle continueWatchingCardStyle, float f3, h3.r0_2 textStyle, Function1 function12, g1.k1_2 mutableState) {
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
        g0.c_2 lazyItemScope = (g0.c_2) obj;
        // The second argument is the item index. It must be within items, or get throws.
        int intValue = ((Number) obj2).intValue();
        g1.o_2 composer = (g1.o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Record which arguments changed so the item can be skipped when none did
        if ((intValue2 & 6) == 0) {
            // Bits 1-2 describe the scope argument: 4 if changed, 2 if not. They are filled in
            // only when the caller left them as 0.
            intValue2 |= true != ((g1.l0_2) composer).f(lazyItemScope) ? 2 : 4;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= true != ((g1.l0_2) composer).d(intValue) ? 16 : 32;
        }
        // 147 = 128 + 16 + 2 + 1. The value 146 means the scope is unchanged (2), the index is
        // unchanged (16), 128 is set and bit 0 is clear. Every other combination composes the
        // card.
        boolean mustCompose = (intValue2 & 147) != 146;
        g1.l0_2 composerImpl = (g1.l0_2) composer;
        if (composerImpl.U(intValue2 & 1, mustCompose)) {
            ContentItem item = (ContentItem) this.items.get(intValue);
            composerImpl.d0(748793311);
            Map map = this.focusRequesters;
            Integer valueOf = Integer.valueOf(intValue);
            // Requesters are created on first use and stored in the shared map by index, so an
            // index keeps its requester across calls. Entries are never removed here.
            Object obj5 = map.get(valueOf);
            if (obj5 == null) {
                obj5 = new b2.a0_2();
                map.put(valueOf, obj5);
            }
            b2.a0_2 focusRequester = (b2.a0_2) obj5;
            w1.n_2 companion = w1.n_2.b;
            w1.q_2 focusRequester2 = b2.d_2.d(companion, focusRequester);
            boolean changed = composerImpl.f(item);
            Object rememberedValue = composerImpl.R();
            g1.e_2 empty = g1.n_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = new ItemCallbackAction(this.onItemClick, item, 0);
                composerImpl.o0(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            boolean changed2 = composerImpl.f(item);
            Object rememberedValue2 = composerImpl.R();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new SetSelectedItemAction(item, this.selectedItemState, 0);
                composerImpl.o0(rememberedValue2);
            }
            Function0 onSelect = (Function0) rememberedValue2;
            // The focused flag starts false and has no key. It is not reset when a different item
            // later lands at this index.
            Object rememberedValue3 = composerImpl.R();
            if (rememberedValue3 == empty) {
                rememberedValue3 = g1.i_2.s(Boolean.FALSE);
                composerImpl.o0(rememberedValue3);
            }
            g1.k1_2 mutableState = (g1.k1_2) rememberedValue3;
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            g1.s1_2 mutableIntState = this.focusedIndexState;
            // The index counts as changed when its bits read 32, or when they are neither 16 nor
            // 32 and the composer reports a change. Either case, or a new state or callback,
            // rebuilds the focus handler.
            boolean z = composerImpl.f(mutableIntState) | ((((intValue2 & 112) ^ 48) > 32 && composerImpl.d(intValue)) || (intValue2 & 48) == 32);
            Function1 onFocused = this.onItemFocused;
            boolean changedInstance = z | composerImpl.f(onFocused);
            Object rememberedValue4 = composerImpl.R();
            if (changedInstance || rememberedValue4 == empty) {
                rememberedValue4 = new FocusChangeHandler(intValue, onFocused, mutableState, mutableIntState);
                composerImpl.o0(rememberedValue4);
            }
            Function1 function1 = (Function1) rememberedValue4;
            // The focus-change handler is applied before the focus requester.
            w1.q_2 modifier = b2.d_2.i(companion, function1).d(companion).d(focusRequester2);
            composerImpl.d0(1271132913);
            composerImpl.p(false);
            // The last three arguments are fixed zeros. booleanValue is the per-slot focused flag
            // read above.
            ContinueWatchingCardsKt.ContinueWatchingCard(item, onClick, onSelect, modifier, this.cardWidth, this.cardHeight, this.showProgress, this.showTitle, this.cardStyle, booleanValue, this.cornerRadius, this.textStyle, composer, 0, 0, 0);
            composerImpl.p(false);
        } else {
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
