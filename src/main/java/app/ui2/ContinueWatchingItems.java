/*
 * Fills the continue-watching row's lazy list. Invoked with a LazyListScope, it adds one item for
 * each entry of the list, and every item's content is a ContinueWatchingItemContent built from all
 * the captured values in the order they arrived here. No value is read or changed here; each is
 * only handed on.
 */
package app.ui2;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The continue-watching row's lazy content: one ContinueWatchingItemContent per item, by index,
 * with every value the row hands over passed on in the same order.
 */
public final class ContinueWatchingItems implements Function1 {
    private final List items;
    /**
     * Handed to each item's content as is; nothing here reads or fills it.
     */
    private final Map focusRequesters;
    private final androidx.compose.runtime.MutableIntState focusedIndex;
    private final Function1 onItemFocused;
    private final float cardWidth;
    private final float cardHeight;
    private final boolean showProgress;
    private final boolean showTitle;
    private final ContinueWatchingCardStyle cardStyle;
    private final float cornerRadius;
    private final androidx.compose.ui.text.TextStyle textStyle;
    private final Function1 onItemClick;
    /**
     * Shared mutable state passed to every item's content, so all items see and write the same
     * value.
     */
    private final androidx.compose.runtime.MutableState selectedItemState;

    public ContinueWatchingItems(List items, Map focusRequesters, androidx.compose.runtime.MutableIntState focusedIndex,
            Function1 onItemFocused, float cardWidth, float cardHeight, boolean showProgress, boolean showTitle,
            ContinueWatchingCardStyle cardStyle, float cornerRadius, androidx.compose.ui.text.TextStyle textStyle,
            Function1 onItemClick, androidx.compose.runtime.MutableState selectedItemState) {
        this.items = items;
        this.focusRequesters = focusRequesters;
        this.focusedIndex = focusedIndex;
        this.onItemFocused = onItemFocused;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.showProgress = showProgress;
        this.showTitle = showTitle;
        this.cardStyle = cardStyle;
        this.cornerRadius = cornerRadius;
        this.textStyle = textStyle;
        this.onItemClick = onItemClick;
        this.selectedItemState = selectedItemState;
    }

    /**
     * Passes a null key and a content type of null for every index, so items are told apart only
     * by their position. The count is items.size() when the scope runs, so an empty list adds no
     * items.
     */
    @Override
    public Object invoke(Object scope) {
        ((androidx.compose.foundation.lazy.LazyListScope) scope).items(items.size(), null, index -> null,
                new ContinueWatchingItemContent(items, focusRequesters, focusedIndex, onItemFocused, cardWidth, cardHeight,
                        showProgress, showTitle, cardStyle, cornerRadius, textStyle, onItemClick, selectedItemState));
        return Unit.INSTANCE;
    }
}
