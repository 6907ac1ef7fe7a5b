package app.ui;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

/**
 * Kind 0 and every kind other than 1 return the same pair: the last visible item's index (0 when
 * none is visible) and the total item count.
 */
public final class ListStateSnapshot implements Function0 {

    public final LazyGridState owner;
    public final int kind;

    public ListStateSnapshot(LazyGridState state, int i) {
        this.kind = i;
        this.owner = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LazyGridItemInfo listItemPosition = (LazyGridItemInfo) CollectionsKt.lastOrNull(this.owner.getLayoutInfo().getVisibleItemsInfo());
                int i = listItemPosition != null ? listItemPosition.getIndex() : 0;
                int i2 = this.owner.getLayoutInfo().getTotalItemsCount();
                return TuplesKt.to(Integer.valueOf(i), Integer.valueOf(i2));
            case 1:
                // True when the first visible item's index or its scroll offset is above zero.
                return Boolean.valueOf(this.owner.getFirstVisibleItemIndex() > 0 || this.owner.getFirstVisibleItemScrollOffset() > 0);
            default:
                LazyGridItemInfo listItemPosition2 = (LazyGridItemInfo) CollectionsKt.lastOrNull(this.owner.getLayoutInfo().getVisibleItemsInfo());
                int i3 = listItemPosition2 != null ? listItemPosition2.getIndex() : 0;
                int i4 = this.owner.getLayoutInfo().getTotalItemsCount();
                return TuplesKt.to(Integer.valueOf(i3), Integer.valueOf(i4));
        }
    }
}
