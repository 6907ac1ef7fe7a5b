/*
 * Repeats one of three CatalogRowUi placeholder composables picked by $variant: 0 gives
 * PlaceholderBlock, 1 PlaceholderCard and any other value PlaceholderLine. Each gets the same
 * modifier, tint, enabled flag and flag words.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariantContent implements Function2 {
    public final int $$changed1;
    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $variant;
    public final long $tint;

    /**
     * $variant comes from the last parameter, not the first.
     */
    public VariantContent(androidx.compose.ui.Modifier modifier, long tint, boolean enabled, int changed, int changed1, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$tint = tint;
        this.$enabled = enabled;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag word is always the update of the constant 7, with bits 0 to 2 set,
        // whatever the caller passed. $$changed1 is forwarded as stored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        androidx.compose.ui.Modifier modifier = this.$modifier;
        long tint = this.$tint;
        boolean enabled = this.$enabled;
        int changed1 = this.$$changed1;
        switch (this.$variant) {
            case 0:
                CatalogRowUi.PlaceholderBlock(modifier, tint, enabled, composer, changedFlags, changed1);
                break;
            case 1:
                CatalogRowUi.PlaceholderCard(modifier, tint, enabled, composer, changedFlags, changed1);
                break;
            default:
                CatalogRowUi.PlaceholderLine(modifier, tint, enabled, composer, changedFlags, changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
