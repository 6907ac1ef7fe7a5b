/*
 * Restarts the collections editor screen composable with a captured view model and action whenever
 * the Compose runtime invokes it with a Composer and a changed mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCallback implements Function2 {
    public final int $r8$classId;
    public final CollectionsEditorViewModel owner;
    public final Function0 action;

    public ActionCallback(CollectionsEditorViewModel viewModel, Function0 action, int flags, int classId) {
        this.$r8$classId = classId;
        this.owner = viewModel;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches pass the same mask, updateChangedFlags(1), so the screen is
                // re-entered identically whichever $r8$classId was given.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CollectionEditorComponentsKt.CollectionsEditorScreen(this.owner, this.action, composer, flags, 0);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CollectionEditorComponentsKt.CollectionsEditorScreen(this.owner, this.action, composer2, flags2, 0);
                return Unit.INSTANCE;
        }
    }
}
