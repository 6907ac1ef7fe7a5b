/*
 * Holds the full argument list of HomeScreenComposables.HomeCatalogContent so it can be called
 * again from a Composer callback. Every field is forwarded by position, with the composer inserted
 * after columns and followed by two flag words built from spacing and padding. Both kinds make the
 * identical call, so kind does not change the result.
 */
package app.home;

import app.ui2.PosterCardStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class GridLayoutRenderer implements Function2 {
    public final int kind;
    public final HomeUiState layoutState;
    public final CarouselCallbacks scrollState;
    public final Function3 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final boolean focusable;
    public final Function3 onScroll;
    public final Function2 onKey;
    public final Function4 onLoad;
    public final Function1 onRetry;
    public final Function2 onError;
    public final PosterCardStyle pagingState;
    public final Function1 onRefresh;
    public final Function3 onEmpty;
    public final Function1 onHeader;
    /**
     * spacing and padding are not layout values here. They go after the composer through updateChangedFlags,
     * in the places CatalogComposable uses for its two flag words. columns is the last argument
     * before the composer.
     */
    public final int columns;
    public final int spacing;
    public final int padding;

    /**
     * kind is the last constructor parameter, though it is the first field assigned. Callers
     * passing 0 or 1 get the same rendering.
     */
    public GridLayoutRenderer(HomeUiState layoutState, CarouselCallbacks scrollState, Function3 onItemClick, Function1 onItemLongClick, Function1 onFocus, Function1 onBlur, boolean focusable, Function3 onScroll, Function2 onKey, Function4 onLoad, Function1 onRetry, Function2 onError, PosterCardStyle pagingState, Function1 onRefresh, Function3 onEmpty, Function1 onHeader, int columns, int spacing, int padding, int kind) {
        this.kind = kind;
        this.layoutState = layoutState;
        this.scrollState = scrollState;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.focusable = focusable;
        this.onScroll = onScroll;
        this.onKey = onKey;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.onError = onError;
        this.pagingState = pagingState;
        this.onRefresh = onRefresh;
        this.onEmpty = onEmpty;
        this.onHeader = onHeader;
        this.columns = columns;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        // The composer cast happens before the switch, so a non-androidx.compose.runtime.Composer first argument fails for
        // every kind.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        switch (kind) {
            case 0:
            {
                ((Integer) b).intValue();
                // ORing in 1 forces bit 0 on in the first word; for example, spacing 4 becomes 5.
                // padding gets no forced bit, so swapping spacing and padding would move the
                // forced bit to the other word.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(spacing | 1);
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(padding);
                // The argument order must follow HomeCatalogContent's signature exactly. Several
                // callbacks share a Function type and are told apart only by position, so a swap
                // would compile but misroute callbacks.
                HomeScreenComposables.HomeCatalogContent(layoutState, scrollState, onItemClick, onItemLongClick, onFocus, onBlur, focusable, onScroll, onKey, onLoad, onRetry, onError, pagingState, onRefresh, onEmpty, onHeader, columns, composer, changed, changed2);
                return Unit.INSTANCE;
            }
            // Covers kind 1 and any other value. Its body matches case 0 line for line, so a
            // change made to one branch must be copied to the other to keep the kinds consistent.
            default:
            {
                ((Integer) b).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(spacing | 1);
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(padding);
                HomeScreenComposables.HomeCatalogContent(layoutState, scrollState, onItemClick, onItemLongClick, onFocus, onBlur, focusable, onScroll, onKey, onLoad, onRetry, onError, pagingState, onRefresh, onEmpty, onHeader, columns, composer, changed, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
