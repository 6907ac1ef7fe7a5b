/*
 * Forwards a catalog row's identifiers to a three-argument action when invoked, returning Unit.
 */
package app.ui;

import com.sysalin.tv.domain.model.CatalogRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CatalogRowAction2 implements Function0 {
    public final int $r8$classId;
    public final CatalogRow f$0;
    public final Function3 f$1;

    public CatalogRowAction2(Function3 action, CatalogRow catalogRow, int classId) {
        this.$r8$classId = classId;
        this.f$1 = action;
        this.f$0 = catalogRow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Arguments go in the order catalog id, addon id, API type, read from the row at
                // call time; the default branch is identical, so $r8$classId has no effect on the
                // result.
                this.f$1.invoke(this.f$0.getCatalogId(), this.f$0.getAddonId(), this.f$0.getApiType());
                return Unit.INSTANCE;
            default:
                this.f$1.invoke(this.f$0.getCatalogId(), this.f$0.getAddonId(), this.f$0.getApiType());
                return Unit.INSTANCE;
        }
    }
}
