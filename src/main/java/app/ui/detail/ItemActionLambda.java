/*
 * Holds a Modifier, a boolean and one object, and on invoke draws them with the composer through
 * one of two functions. The constructor used decides kind, and kind decides both the callee and
 * whether target is cast to DetailRecord or to Brush.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemActionLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier scope;
    public final boolean flag;
    public final Object target;

    /**
     * Sets kind to 0, so invoke casts target back to DetailRecord and calls
     * DetailContentRenderer.RenderContent.
     */
    public ItemActionLambda(boolean flag, DetailRecord target, androidx.compose.ui.Modifier scope, int kind) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
        this.scope = scope;
    }

    /**
     * Sets kind to 1, which invoke handles in its default branch by reading target as a Brush.
     */
    public ItemActionLambda(androidx.compose.ui.Modifier scope, boolean flag, androidx.compose.ui.graphics.Brush target, int kind) {
        this.kind = 1;
        this.scope = scope;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                DetailRecord record = (DetailRecord) this.target;
                DetailContentRenderer.RenderContent(
                        flag, record, scope, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0b00000000_00000000_00000000_00110001));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.graphics.Brush preference = (androidx.compose.ui.graphics.Brush) this.target;
                m5.v_2.X(scope, flag, preference, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0b00000000_00000000_00000000_00000001));
                return Unit.INSTANCE;
            }
        }
    }
}
