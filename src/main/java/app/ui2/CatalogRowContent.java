/*
 * Stores every argument of one CatalogRowUi.CatalogRowSection call so the same call can be run
 * again later with a fresh Composer. The constructor only assigns fields. invoke casts its first
 * argument to a Composer, derives three of the five flag words through updateChangedFlags and
 * passes everything to CatalogRowSection in the order the constructor received it. All fields are
 * final, so each invoke repeats the same call with the same captured references.
 */
package app.ui2;

import com.sysalin.tv.domain.model.CatalogRow;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Used as a Function2 whose first argument must be a Composer and whose second must be a non-null
 * Integer; the result is always Unit.INSTANCE.
 */
public final class CatalogRowContent implements Function2 {
    /**
     * The five flag words are kept exactly as the caller gave them. Only invoke reworks them, and
     * only the first three go through updateChangedFlags.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;
    public final int $$changed4;
    /**
     * The remaining fields hold the constructor parameters of the same name. Several names do not
     * describe their types: $gridIndex is a PosterCardStyle, $hasSize a FocusRequester, $measured
     * a LazyListState and $expanded a Dp, so check the declared type before reusing a field.
     */
    public final String $addonId;
    public final Function1 $bottomBrush;
    public final int $columns;
    public final boolean $compactMode;
    public final androidx.compose.ui.unit.Dp $expanded;
    public final androidx.compose.ui.focus.FocusRequester $focus;
    public final boolean $focusable;
    public final boolean $focusedTitleIsElevated;
    public final PosterCardStyle $gridIndex;
    public final Function1 $gridSeed;
    public final androidx.compose.ui.focus.FocusRequester $hasSize;
    public final Map $itemFlags;
    public final Map $itemStyles;
    public final boolean $isFirstRow;
    public final boolean $isLoading;
    public final androidx.compose.foundation.lazy.LazyListState $measured;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function2 $onItemFocused;
    public final Function1 $onRetry;
    public final Function3 $onRowFocus;
    public final Function0 $onRowScrollEnd;
    public final CatalogRow $row;
    public final androidx.compose.ui.focus.FocusRequester $rowFocusRequester;
    public final boolean $selectOnFocus;
    public final boolean $showEmpty;
    public final boolean $showItemTitle;
    public final boolean $showItemTitleState;
    public final int $surface;
    public final int $tier;
    public final Function1 $topBrush;
    public final String $variants;
    public final boolean $wrapAround;

    /**
     * The assignments store references only. The Map, List and state arguments are read at invoke
     * time, so any change the caller makes to them in between is visible then.
     */
    public CatalogRowContent(CatalogRow row, Function3 onRowFocus, Function0 onRowScrollEnd, boolean isLoading, String addonId, PosterCardStyle gridIndex, boolean showEmpty, boolean focusable, boolean wrapAround, boolean compactMode, boolean showItemTitle, int columns, boolean selectOnFocus, boolean showItemTitleState, Map itemStyles, Map itemFlags, Function1 topBrush, Function1 bottomBrush, Function1 gridSeed, Function2 onItemFocused, androidx.compose.ui.Modifier modifier, boolean isFirstRow, int tier, int surface, String variants, Function1 onRetry, androidx.compose.ui.focus.FocusRequester rowFocusRequester, androidx.compose.ui.focus.FocusRequester focus, androidx.compose.ui.focus.FocusRequester hasSize, androidx.compose.foundation.lazy.LazyListState measured, androidx.compose.ui.unit.Dp expanded, boolean focusedTitleIsElevated, int changed, int changed1, int changed2, int changed3, int changed4) {
        this.$row = row;
        this.$onRowFocus = onRowFocus;
        this.$onRowScrollEnd = onRowScrollEnd;
        this.$isLoading = isLoading;
        this.$addonId = addonId;
        this.$gridIndex = gridIndex;
        this.$showEmpty = showEmpty;
        this.$focusable = focusable;
        this.$wrapAround = wrapAround;
        this.$compactMode = compactMode;
        this.$showItemTitle = showItemTitle;
        this.$columns = columns;
        this.$selectOnFocus = selectOnFocus;
        this.$showItemTitleState = showItemTitleState;
        this.$itemStyles = itemStyles;
        this.$itemFlags = itemFlags;
        this.$topBrush = topBrush;
        this.$bottomBrush = bottomBrush;
        this.$gridSeed = gridSeed;
        this.$onItemFocused = onItemFocused;
        this.$modifier = modifier;
        this.$isFirstRow = isFirstRow;
        this.$tier = tier;
        this.$surface = surface;
        this.$variants = variants;
        this.$onRetry = onRetry;
        this.$rowFocusRequester = rowFocusRequester;
        this.$focus = focus;
        this.$hasSize = hasSize;
        this.$measured = measured;
        this.$expanded = expanded;
        this.$focusedTitleIsElevated = focusedTitleIsElevated;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$changed3 = changed3;
        this.$$changed4 = changed4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException. The
        // Integer argument is cast and null-checked by getClass(), but its value is not used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before the update. It is the same bit that ContinueWatchingRowContent and
        // MetaPreviewItemContent hand to shouldExecute as the force flag; for example, a stored 4
        // goes in as 5.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $$changed1 and $$changed2 go through updateChangedFlags without bit 0 forced, while
        // $$changed3 and $$changed4 reach CatalogRowSection unchanged.
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        // Arguments follow CatalogRowSection's parameter order. Many neighbours share a type, such
        // as the booleans, the three androidx.compose.ui.focus.FocusRequester values and the Function1 brushes, so a swap still
        // compiles but passes the wrong value.
        CatalogRowUi.CatalogRowSection(this.$row, this.$onRowFocus, this.$onRowScrollEnd, this.$isLoading, this.$addonId, this.$gridIndex, this.$showEmpty, this.$focusable, this.$wrapAround, this.$compactMode, this.$showItemTitle, this.$columns, this.$selectOnFocus, this.$showItemTitleState, this.$itemStyles, this.$itemFlags, this.$topBrush, this.$bottomBrush, this.$gridSeed, this.$onItemFocused, this.$modifier, this.$isFirstRow, this.$tier, this.$surface, this.$variants, this.$onRetry, this.$rowFocusRequester, this.$focus, this.$hasSize, this.$measured, this.$expanded, this.$focusedTitleIsElevated, composer, changedFlags, changedFlags1, changedFlags2, this.$$changed3, this.$$changed4);
        return Unit.INSTANCE;
    }
}
