package app.ui.detail;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Reads from listState on every call rather than caching, so each invoke reflects the state at
 * that moment.
 */
public final class TrackIndexSupplier implements Function0 {
    public final int variant;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public TrackIndexSupplier(androidx.compose.foundation.lazy.LazyListState listState, int variant) {
        this.variant = variant;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return listState.getLayoutInfo();
            case 1:
                return listState.isScrollInProgress();
            // Returns a pair. The first part is the last visible item's index, or 0 when none is visible. The
            // second part is the total item count.
            case 2:
                {
                    androidx.compose.foundation.lazy.LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                    int totalCount = layoutInfo.getTotalItemsCount();
                    androidx.compose.foundation.lazy.LazyListItemInfo lastItem = (androidx.compose.foundation.lazy.LazyListItemInfo) CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                    return TuplesKt.to(lastItem != null ? ((androidx.compose.foundation.lazy.LazyListItemInfo) lastItem).getIndex() : 0, totalCount);
                }
            case 3:
                {
                    androidx.compose.foundation.lazy.LazyListItemInfo lastItem = (androidx.compose.foundation.lazy.LazyListItemInfo) CollectionsKt.lastOrNull(listState.getLayoutInfo().getVisibleItemsInfo());
                    return lastItem != null ? ((androidx.compose.foundation.lazy.LazyListItemInfo) lastItem).getIndex() : 0;
                }
            // Same read as variant 3 but falls back to -1, so an empty visible list can be told apart from an
            // entry whose value is 0.
            case 4:
                {
                    androidx.compose.foundation.lazy.LazyListItemInfo lastItem = (androidx.compose.foundation.lazy.LazyListItemInfo) CollectionsKt.lastOrNull(listState.getLayoutInfo().getVisibleItemsInfo());
                    return lastItem != null ? ((androidx.compose.foundation.lazy.LazyListItemInfo) lastItem).getIndex() : -1;
                }
            // Both ends fall back to -1. Because they come from the same visible items, they are either both
            // -1 or both set.
            case 5:
                {
                    androidx.compose.foundation.lazy.LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                    androidx.compose.foundation.lazy.LazyListItemInfo firstItem = (androidx.compose.foundation.lazy.LazyListItemInfo) CollectionsKt.firstOrNull(layoutInfo.getVisibleItemsInfo());
                    int firstIndex = firstItem != null ? ((androidx.compose.foundation.lazy.LazyListItemInfo) firstItem).getIndex() : -1;
                    androidx.compose.foundation.lazy.LazyListItemInfo lastItem = (androidx.compose.foundation.lazy.LazyListItemInfo) CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                    int lastIndex = lastItem != null ? ((androidx.compose.foundation.lazy.LazyListItemInfo) lastItem).getIndex() : -1;
                    return TuplesKt.to(firstIndex, lastIndex);
                }
            default:
                return listState.getLayoutInfo().getTotalItemsCount();
        }
    }
}
