/*
 * Repeats one progress composable from CatalogRowUi, chosen by $variant. It passes the stored
 * tint, size and modifier, and the stored flag word with bit 0 set before updateChangedFlags.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamContent implements Function2 {
    public final int $$changed;
    public final int $variant;
    public final androidx.compose.ui.Modifier $modifier;
    public final long $size;
    public final float $tint;

    /**
     * The parameter order differs from the field order. In each progress call the composer sits in
     * the fourth argument slot, between size and modifier.
     */
    public FloatParamContent(float tint, int changed, int variant, long size, androidx.compose.ui.Modifier modifier) {
        this.$variant = variant;
        this.$tint = tint;
        this.$$changed = changed;
        this.$size = size;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.ui.Modifier modifier = this.$modifier;
        long size = this.$size;
        float tint = this.$tint;
        // 0 gives ProgressFill and 1 gives ProgressRing. Any other value gives ProgressLine, so 2
        // and -1 both draw ProgressLine.
        switch (this.$variant) {
            case 0:
                CatalogRowUi.ProgressFill(tint, changedFlags, size, composer, modifier);
                break;
            case 1:
                CatalogRowUi.ProgressRing(tint, changedFlags, size, composer, modifier);
                break;
            default:
                CatalogRowUi.ProgressLine(tint, changedFlags, size, composer, modifier);
                break;
        }
        return Unit.INSTANCE;
    }
}
