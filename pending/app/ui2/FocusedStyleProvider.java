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
 * Returns the $positions entry for the item to focus. It returns b2.a0_2.b when inactive or when
 * no entry is found.
 */
public final class FocusedStyleProvider implements Function0 {
    public final boolean $active;
    public final g0.e0_2 $carousels;
    public final String $cell;
    public final List $indices;
    public final int $index;
    public final CatalogRow $items;
    public final Map $positions;
    public final g1.s1_2 $row;
    public final g1.k1_2 $rows;
    public final g1.k1_2 $positions$delegate;

    public FocusedStyleProvider(boolean active, g0.e0_2 carousels, g1.s1_2 row, int index, CatalogRow items, Map positions, List indices, g1.k1_2 rows, g1.k1_2 positionsDelegate, String cell) {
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
            return b2.a0_2.b;
        }
        // Indices of the items currently laid out in the row
        Iterable visibleItems = (Iterable) this.$carousels.h().k;
        // Indices are read from the k list of $carousels.h(). Any index outside 0 to items size
        // minus 1 is dropped, so stale indices left after the item list shrinks are ignored.
        ArrayList visibleIndices = new ArrayList(CollectionsKt.k(visibleItems));
        Iterator it = visibleItems.iterator();
        while (it.hasNext()) {
            visibleIndices.add(Integer.valueOf(((g0.t_2) it.next()).a));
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
        Integer focusIndex = this.$row.h() >= 0 ? Integer.valueOf(this.$row.h()) : Integer.valueOf(this.$index);
        if (!validIndices.contains(focusIndex)) {
            focusIndex = null;
        }
        if (focusIndex == null) {
            focusIndex = (Integer) CollectionsKt.firstOrNull(validIndices);
        }
        if (focusIndex != null) {
            MetaPreview metaPreviewOrNull = CollectionsKt.getOrNull(this.$items.getItems(), focusIndex.intValue());
            // The key comes from itemFocusKey over the row context and the item. A missing item or
            // missing map entry falls through to b2.a0_2.b.
            b2.a0_2 focusRequester = metaPreviewOrNull != null ? (b2.a0_2) this.$positions.get(CatalogRowUi.itemFocusKey(this.$indices, this.$rows, this.$positions$delegate, this.$cell, this.$items, focusIndex.intValue(), metaPreviewOrNull)) : null;
            if (focusRequester != null) {
                return focusRequester;
            }
        }
        return b2.a0_2.b;
    }
}
