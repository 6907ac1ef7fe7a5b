/*
 * Builds the horizontal continue-watching row as a LazyRow when the Composer says it must run, and
 * skips the group otherwise. The row modifier fills the width and binds $focusRequester, then
 * focusRestorer with a remembered RowFocusFallback and focusGroup wrap it. The card content is a
 * remembered ContinueWatchingItems lambda, rebuilt only when one of its thirteen inputs changes.
 * Both remembered objects come from rememberedValue() in a fixed order on each pass, and Compose
 * hands out remembered slots by position, so the two blocks must not be reordered or made
 * conditional.
 */
package app.ui2;

import app.ui.theme.bridge.AppSpacingBridge;
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContinueWatchingRowContent implements Function2 {
    public final float $cardHeight;
    public final ContinueWatchingCardStyle $cardStyle;
    public final androidx.compose.foundation.lazy.LazyListState $carouselState;
    public final float $cardWidth;
    /**
     * $focusedIndex$delegate is given to both RowFocusFallback and ContinueWatchingItems, so the
     * fallback and the cards share one focus index. $hasFocus$delegate goes only to the cards.
     */
    public final androidx.compose.runtime.MutableIntState $focusedIndex$delegate;
    public final androidx.compose.ui.focus.FocusRequester $focusRequester;
    public final androidx.compose.runtime.MutableState $hasFocus$delegate;
    public final androidx.compose.ui.text.TextStyle $itemCopy;
    public final Map $itemStyles;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final boolean $showProgress;
    public final boolean $showTitle;
    public final float $spacing;
    /**
     * Despite its name, $state$delegate is a plain List, and it is handed to both remembered
     * objects.
     */
    public final List $state$delegate;

    public ContinueWatchingRowContent(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.foundation.lazy.LazyListState carouselState, List state, androidx.compose.runtime.MutableIntState focusedIndex, Map itemStyles, Function1 onItemClick, Function1 onItemLongClick, float cardWidth, float cardHeight, boolean showTitle, boolean showProgress, ContinueWatchingCardStyle cardStyle, float spacing, androidx.compose.ui.text.TextStyle itemCopy, androidx.compose.runtime.MutableState hasFocus) {
        this.$focusRequester = focusRequester;
        this.$carouselState = carouselState;
        this.$state$delegate = state;
        this.$focusedIndex$delegate = focusedIndex;
        this.$itemStyles = itemStyles;
        this.$onItemClick = onItemClick;
        this.$onItemLongClick = onItemLongClick;
        this.$cardWidth = cardWidth;
        this.$cardHeight = cardHeight;
        this.$showTitle = showTitle;
        this.$showProgress = showProgress;
        this.$cardStyle = cardStyle;
        this.$spacing = spacing;
        this.$itemCopy = itemCopy;
        this.$hasFocus$delegate = hasFocus;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Unboxing the flag Integer throws NullPointerException on null.
        int changedFlags = (Integer) obj2;
        // shouldCompose is false only when the low two flag bits are exactly 2. For example, flags
        // 2 give false, while 0, 1 and 3 give true. Both this and bit 0 go to shouldExecute, whose result
        // picks between building the row and calling skipToGroupEnd().
        boolean shouldCompose = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            androidx.compose.ui.Modifier baseModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), this.$focusRequester);
            // The stored RowFocusFallback is rebuilt only when one of these four changed checks returns
            // true or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the instance from rememberedValue() is reused, so any
            // new input to RowFocusFallback needs its own check here.
            boolean restoreChanged = composerImpl.changed(this.$carouselState) | composerImpl.changed(this.$state$delegate);
            // The checks are joined with the non-short-circuit | so every changed() call runs on
            // every pass. Each call also stores its argument for the next comparison, and skipping
            // one would shift the stored values.
            boolean restoreChanged2 = restoreChanged | composerImpl.changed(this.$focusedIndex$delegate) | composerImpl.changed(this.$itemStyles);
            Object restoreTarget = composerImpl.rememberedValue();
            if (restoreChanged2 || restoreTarget == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                restoreTarget = new RowFocusFallback(this.$carouselState, this.$state$delegate, this.$focusedIndex$delegate, this.$itemStyles);
                // Storing the new instance makes later passes reuse it until one of the four
                // inputs changes.
                composerImpl.updateRememberedValue(restoreTarget);
            }
            // restoreTarget is cast to Function0, so whatever sits in that slot must be a
            // RowFocusFallback or another Function0. focusRestorer wraps the focus-bound base
            // modifier, and focusGroup wraps that result.
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(baseModifier, (Function0) restoreTarget));
            // Padding and item gap are read from AppSpacing on every pass, not cached with
            // the items lambda.
            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.bridge.PaddingValuesBridge.PaddingValues(AppSpacingBridge.screenPadding(), 0.0f, 2);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap());
            // Each of the thirteen values passed to ContinueWatchingItems has a changed() check
            // here. A value added to that constructor needs a check too, or the cached lambda
            // keeps the old value.
            boolean itemsChanged = composerImpl.changed(this.$state$delegate) | composerImpl.changed(this.$itemStyles);
            boolean itemsChanged2 = itemsChanged | composerImpl.changed(this.$onItemClick) | composerImpl.changed(this.$focusedIndex$delegate);
            boolean itemsChanged3 = itemsChanged2 | composerImpl.changed(this.$onItemLongClick) | composerImpl.changed(this.$hasFocus$delegate);
            // Floats and booleans use their primitive changed overloads, which compare by value.
            boolean itemsChanged4 = itemsChanged3 | composerImpl.changed(this.$cardWidth);
            boolean itemsChanged5 = itemsChanged4 | composerImpl.changed(this.$cardHeight);
            boolean itemsChanged6 = itemsChanged5 | composerImpl.changed(this.$showTitle);
            boolean itemsChanged7 = itemsChanged6 | composerImpl.changed(this.$showProgress);
            // The card style is checked by its enum ordinal through changed, not by reference.
            boolean itemsChanged8 = composerImpl.changed(this.$cardStyle.ordinal()) | itemsChanged7;
            boolean itemsChanged9 = itemsChanged8 | composerImpl.changed(this.$spacing);
            boolean itemsChanged10 = itemsChanged9 | composerImpl.changed(this.$itemCopy);
            Object itemsContent = composerImpl.rememberedValue();
            // An empty slot on the first pass also forces construction, so the first composition
            // always builds the lambda.
            if (itemsChanged10 || itemsContent == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                List list = this.$state$delegate;
                Map map = this.$itemStyles;
                androidx.compose.runtime.MutableIntState focusedIndex = this.$focusedIndex$delegate;
                Function1 onItemLongClick = this.$onItemLongClick;
                float cardWidth = this.$cardWidth;
                float cardHeight = this.$cardHeight;
                boolean showTitle = this.$showTitle;
                boolean showProgress = this.$showProgress;
                ContinueWatchingCardStyle cardStyle = this.$cardStyle;
                float spacing = this.$spacing;
                androidx.compose.ui.text.TextStyle itemCopy = this.$itemCopy;
                Function1 onItemClick = this.$onItemClick;
                androidx.compose.runtime.MutableState hasFocus = this.$hasFocus$delegate;
                // The argument order differs from this class's constructor, with onItemClick and
                // hasFocus last, so check positions against ContinueWatchingItems when editing.
                ContinueWatchingItems items = new ContinueWatchingItems(list, map, focusedIndex, onItemLongClick, cardWidth, cardHeight, showTitle, showProgress, cardStyle, spacing, itemCopy, onItemClick, hasFocus);
                composerImpl.updateRememberedValue(items);
                // The local is replaced so that this pass uses the new lambda without reading the
                // slot again.
                itemsContent = items;
            }
            // The row scrolls $carouselState, the same LazyListState given to RowFocusFallback,
            // and uses the remembered lambda as its content. The integers after the composer are
            // passed as fixed values.
            androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(rowModifier, this.$carouselState, contentPadding, false, arrangement, null, null, false, null, (Function1) itemsContent, composer, 0, 488);
        } else {
            // When shouldExecute returns false, only skipToGroupEnd() runs and no modifier, padding or lambda is built.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
