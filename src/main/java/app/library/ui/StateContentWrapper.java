/*
 * Calls ContentKt.StateContent again with the captured view model, loading flag, content and
 * action when invoked with a Composer and an Integer. Both id branches make the identical call
 * with updateChangedFlags(1), so id does not change the outcome. The Integer is unboxed and
 * dropped.
 */
package app.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StateContentWrapper implements Function2 {
    public final Function1 action;
    public final Function3 content;
    public final LibraryViewModel viewModel;
    public final boolean isLoading;
    public final int id;

    /**
     * The fifth int is ignored; only the sixth is kept as id.
     */
    public StateContentWrapper(LibraryViewModel viewModel, boolean z, Function3 content, Function1 action, int i, int i2) {
        this.id = i2;
        this.viewModel = viewModel;
        this.isLoading = z;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.id) {
            case 0:
                final int i = 1;
                final int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
                ContentKt.StateContent(this.viewModel, this.isLoading, this.content, this.action, it, updatedFlags);
                return Unit.INSTANCE;
            default:
                final int i2 = 1;
                final int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                ContentKt.StateContent(this.viewModel, this.isLoading, this.content, this.action, it, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
