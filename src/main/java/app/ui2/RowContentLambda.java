/*
 * Defers a ContinueWatchingCardsKt.ContinueWatchingSection call behind a Compose Function2 of
 * Composer and flags. The constructor captures the section's items, six Function1 callbacks,
 * visibility and row-position flags, focus objects, list state, sizing, card style and text style.
 * invoke replays them in constructor order. Both kind branches make the same call, each with flags
 * from updateChangedFlags(1).
 */
package app.ui2;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class RowContentLambda implements Function2 {

    /**
     * Passed through as given. This class does not switch on it.
     */
    public final ContinueWatchingCardStyle cardStyle;
    public final androidx.compose.foundation.lazy.LazyListState carouselController;
    /**
     * cardHeight, cardSpacing and cornerRadius are all floats. The call takes cardSpacing before
     * cardHeight and cornerRadius after cardStyle.
     */
    public final float cardHeight;
    public final float cardSpacing;
    public final float cornerRadius;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    /**
     * isFirstRow and isLastRow sit next to each other in the call, and since both are booleans a
     * swap still compiles.
     */
    public final boolean isFirstRow;
    public final boolean isLastRow;
    public final boolean isVisible;
    public final int kind;
    public final List items;
    /**
     * All six callbacks share Function1, so reordering onItemClick, onLoadMore, onFocus, onBlur,
     * onRetry and onEmpty still compiles.
     */
    public final Function1 onItemClick;
    public final Function1 onLoadMore;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final Function1 onRetry;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final int rowIndex;
    public final Function1 onEmpty;
    /**
     * Forwarded to the section without being read here, and so is focusIndex.
     */
    public final Map indexMap;
    public final MutableIntState focusIndex;
    public final TextStyle textStyle;
    /**
     * Passed last to the section, after the Composer and flags.
     */
    public final int defaults;

    /**
     * Parameters follow the argument order of ContinueWatchingSection. kind comes last and picks
     * the branch.
     */
    public RowContentLambda(
            List items,
            Function1 onItemClick,
            Function1 onLoadMore,
            Function1 onFocus,
            Function1 onBlur,
            boolean isVisible,
            Function1 onRetry,
            androidx.compose.ui.Modifier modifier,
            String title,
            int rowIndex,
            Function1 onEmpty,
            boolean isFirstRow,
            boolean isLastRow,
            Map indexMap,
            androidx.compose.ui.focus.FocusRequester focusRequester,
            androidx.compose.foundation.lazy.LazyListState carouselController,
            MutableIntState focusIndex,
            float cardSpacing,
            float cardHeight,
            ContinueWatchingCardStyle cardStyle,
            float cornerRadius,
            TextStyle textStyle,
            int changed,
            int defaults,
            int kind) {

        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onLoadMore = onLoadMore;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.isVisible = isVisible;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.title = title;
        this.rowIndex = rowIndex;
        this.onEmpty = onEmpty;
        this.isFirstRow = isFirstRow;
        this.isLastRow = isLastRow;
        this.indexMap = indexMap;
        this.focusRequester = focusRequester;
        this.carouselController = carouselController;
        this.focusIndex = focusIndex;
        this.cardSpacing = cardSpacing;
        this.cardHeight = cardHeight;
        this.cardStyle = cardStyle;
        this.cornerRadius = cornerRadius;
        this.textStyle = textStyle;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // kind 0 takes the first branch and any other value takes the default branch. The two
        // branches make the same call.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Flags are built from the constant 1, so each call sends the same value whatever
                // the caller passed in the second argument.
                int I$changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // The order is items, the four event callbacks, isVisible, onRetry, modifier,
                // title, rowIndex, onEmpty, the two row flags, indexMap, focusRequester,
                // carouselController and focusIndex, then sizing, style and textStyle, and finally
                // the Composer, flags and defaults.
                ContinueWatchingCardsKt.ContinueWatchingSection(
                        this.items,
                        this.onItemClick,
                        this.onLoadMore,
                        this.onFocus,
                        this.onBlur,
                        this.isVisible,
                        this.onRetry,
                        this.modifier,
                        this.title,
                        this.rowIndex,
                        this.onEmpty,
                        this.isFirstRow,
                        this.isLastRow,
                        this.indexMap,
                        this.focusRequester,
                        this.carouselController,
                        this.focusIndex,
                        this.cardSpacing,
                        this.cardHeight,
                        this.cardStyle,
                        this.cornerRadius,
                        this.textStyle,
                        composer,
                        I$changed,
                        this.defaults);
                // Returns Unit for Kotlin callers.
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int I$changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // This is the same call as case 0, so a change to one branch has to be mirrored
                // here to keep the kinds alike.
                ContinueWatchingCardsKt.ContinueWatchingSection(
                        this.items,
                        this.onItemClick,
                        this.onLoadMore,
                        this.onFocus,
                        this.onBlur,
                        this.isVisible,
                        this.onRetry,
                        this.modifier,
                        this.title,
                        this.rowIndex,
                        this.onEmpty,
                        this.isFirstRow,
                        this.isLastRow,
                        this.indexMap,
                        this.focusRequester,
                        this.carouselController,
                        this.focusIndex,
                        this.cardSpacing,
                        this.cardHeight,
                        this.cardStyle,
                        this.cornerRadius,
                        this.textStyle,
                        composer2,
                        I$changed2,
                        this.defaults);
                return Unit.INSTANCE;
        }
    }
}
