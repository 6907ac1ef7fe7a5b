/*
 * Keeps every argument of a catalog row call so that CatalogRowKt.CatalogRow can be invoked again
 * from a Composer callback. The ten Function0 values, the modifier and the two ints are forwarded
 * in the order received. They are followed by the composer and two flag words, built from
 * modifierFlags and changedFlags.
 */
package app.home;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Takes a androidx.compose.runtime.Composer and an Integer and re-runs CatalogRowKt.CatalogRow with every argument
 * captured at construction.
 */
public final class CatalogComposable implements Function2 {
    public final Function0 titleProvider;
    public final Function0 subtitleProvider;
    public final Function0 posterProvider;
    public final Function0 backdropProvider;
    public final Function0 logoProvider;
    public final Function0 descriptionProvider;
    public final Function0 genreProvider;
    public final Function0 ratingProvider;
    public final Function0 onItemClick;
    public final Function0 onItemFocus;
    public final androidx.compose.ui.Modifier pageState;
    public final int rowIndex;
    public final int itemCount;
    public final int modifierFlags;
    /**
     * Unlike modifierFlags, this value reaches updateChangedFlags with no bit forced on.
     */
    public final int changedFlags;

    public CatalogComposable(Function0 titleProvider, Function0 subtitleProvider, Function0 posterProvider, Function0 backdropProvider, Function0 logoProvider, Function0 descriptionProvider, Function0 genreProvider, Function0 ratingProvider, Function0 onItemClick, Function0 onItemFocus, androidx.compose.ui.Modifier pageState, int rowIndex, int itemCount, int modifierFlags, int changedFlags) {
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.posterProvider = posterProvider;
        this.backdropProvider = backdropProvider;
        this.logoProvider = logoProvider;
        this.descriptionProvider = descriptionProvider;
        this.genreProvider = genreProvider;
        this.ratingProvider = ratingProvider;
        this.onItemClick = onItemClick;
        this.onItemFocus = onItemFocus;
        this.pageState = pageState;
        this.rowIndex = rowIndex;
        this.itemCount = itemCount;
        this.modifierFlags = modifierFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        ((Integer) b).intValue();
        // ORing in 1 means the first flag word always has bit 0 set, whatever modifierFlags held.
        // For example, modifierFlags 6 becomes 7 before updateChangedFlags. The second word gets
        // no forced bit.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(modifierFlags | 1);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        // rowIndex and itemCount sit between the modifier and the composer, matching CatalogRow's
        // parameter order. The ten providers share one type and are told apart only by position,
        // so swapping two of them would still compile but would misroute data.
        CatalogRowKt.CatalogRow(titleProvider, subtitleProvider, this.posterProvider, backdropProvider, logoProvider, descriptionProvider, this.genreProvider, ratingProvider, onItemClick, onItemFocus, pageState, rowIndex, itemCount, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
