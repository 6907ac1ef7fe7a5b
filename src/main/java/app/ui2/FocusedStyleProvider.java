package app.ui2;

import com.sysalin.tv.domain.model.CatalogRow;
import com.sysalin.tv.domain.model.MetaPreview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Returns the $positions entry for the item to focus. It returns androidx.compose.ui.focus.FocusRequester.Companion.getDefault() when inactive or when
 * no entry is found.
 */
public final class FocusedStyleProvider implements Function0 {
    public final boolean $active;
    public final androidx.compose.foundation.lazy.LazyListState $carousels;
    public final String $cell;
    public final List $indices;
    public final int $index;
    public final CatalogRow $items;
    public final Map $positions;
    public final androidx.compose.runtime.MutableIntState $row;
    public final androidx.compose.runtime.MutableState $rows;
    public final androidx.compose.runtime.MutableState $positions$delegate;

    public FocusedStyleProvider(boolean active, androidx.compose.foundation.lazy.LazyListState carousels, androidx.compose.runtime.MutableIntState row, int index, CatalogRow items, Map positions, List indices, androidx.compose.runtime.MutableState rows, androidx.compose.runtime.MutableState positionsDelegate, String cell) {
        this.$active = active;
        this.$carousels = carousels;
        this.$row = row;
        this.$index = index;
        this.$items = items;
        this.$positions = positions;
        this.$indices = indices;
        this.$rows = rows;
        this.$positions$delegate = positionsDelegate;
        this.$cell = cell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (!this.$active) {
            return androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
        }
        // Indices of the items currently laid out in the row
        Iterable visibleItems = (Iterable) this.$carousels.getLayoutInfo().getVisibleItemsInfo();
        // Indices are read from the visible items of $carousels.getLayoutInfo(). Any index outside 0 to items size
        // minus 1 is dropped, so stale indices left after the item list shrinks are ignored.
        ArrayList visibleIndices = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
        Iterator it = visibleItems.iterator();
        while (it.hasNext()) {
            visibleIndices.add(Integer.valueOf(((androidx.compose.foundation.lazy.LazyListItemInfo) it.next()).getIndex()));
        }
        ArrayList validIndices = new ArrayList();
        Iterator it2 = visibleIndices.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            int itemIndex = ((Number) next).intValue();
            if (itemIndex >= 0 && itemIndex < ((Collection) this.$items.getItems()).size()) {
                validIndices.add(next);
            }
        }
        // Prefer the remembered focus position, else the first visible item
        Integer focusIndex = this.$row.getIntValue() >= 0 ? Integer.valueOf(this.$row.getIntValue()) : Integer.valueOf(this.$index);
        if (!validIndices.contains(focusIndex)) {
            focusIndex = null;
        }
        if (focusIndex == null) {
            focusIndex = (Integer) CollectionsKt.firstOrNull(validIndices);
        }
        if (focusIndex != null) {
            MetaPreview metaPreviewOrNull = CollectionsKt.getOrNull(this.$items.getItems(), focusIndex.intValue());
            // The key comes from itemFocusKey over the row context and the item. A missing item or
            // missing map entry falls through to androidx.compose.ui.focus.FocusRequester.Companion.getDefault().
            androidx.compose.ui.focus.FocusRequester focusRequester = metaPreviewOrNull != null ? (androidx.compose.ui.focus.FocusRequester) this.$positions.get(CatalogRowUi.itemFocusKey(this.$indices, this.$rows, this.$positions$delegate, this.$cell, this.$items, focusIndex.intValue(), metaPreviewOrNull)) : null;
            if (focusRequester != null) {
                return focusRequester;
            }
        }
        return androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
    }
}
