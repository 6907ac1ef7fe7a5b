/*
 * Captures the arguments of one CatalogRowUi.CatalogSection call and repeats it when invoked with
 * a Composer. The stored values are passed in constructor order, and the stored flag word has bit
 * 0 set before updateChangedFlags.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CatalogSectionContent implements Function2 {
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onLongPress;
    public final Function1 $onSelectChange;
    public final Function0 $onTrailerPlay;
    public final String $overview;
    public final String $rating;
    public final List $runtime;
    /**
     * $trailerUrl is a long and $runtime a List. They are forwarded in the slots their constructor
     * parameters had, so the types rather than the names show what each slot holds.
     */
    public final long $trailerUrl;
    public final String $year;

    public CatalogSectionContent(List runtime, String year, String rating, String overview, long trailerUrl, Function0 onTrailerPlay, Function1 onSelectChange, Function0 onLongPress, androidx.compose.ui.Modifier modifier, int changed) {
        this.$runtime = runtime;
        this.$year = year;
        this.$rating = rating;
        this.$overview = overview;
        this.$trailerUrl = trailerUrl;
        this.$onTrailerPlay = onTrailerPlay;
        this.$onSelectChange = onSelectChange;
        this.$onLongPress = onLongPress;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a stored flag word of 0 goes to updateChangedFlags as 1.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CatalogRowUi.CatalogSection(this.$runtime, this.$year, this.$rating, this.$overview, this.$trailerUrl, this.$onTrailerPlay, this.$onSelectChange, this.$onLongPress, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
