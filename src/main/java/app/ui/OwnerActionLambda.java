/*
 * Draws CollectionEditorComponentsKt.OwnerContentRow from the stored owner, content and onClick.
 * Each of the three branches of invoke makes that same call with updateChangedFlags(1), so the
 * result does not depend on kind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OwnerActionLambda implements Function2 {
    /**
     * Any int is accepted; 0, 1 and every other value reach the same call.
     */
    public final int kind;

    public final Function3 content;

    public final Function0 onClick;

    public final ContentRowState owner;

    /**
     * The fourth int is not stored, and the other arguments are kept as given.
     */
    public OwnerActionLambda(ContentRowState owner, Function3 content, Function0 onClick, int unused, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.onClick = onClick;
    }

    /**
     * changedArg is unboxed and its value dropped, so null throws NullPointerException and a
     * non-Integer throws ClassCastException before anything is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (type) {
            case 0:
                ContentRowState owner = this.owner;
                Function3 component = this.content;
                Function0 onBack = this.onClick;
                CollectionEditorComponentsKt.OwnerContentRow(owner, component, onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ContentRowState rowOwner = this.owner;
                Function3 rowComponent = this.content;
                Function0 rowOnBack = this.onClick;
                CollectionEditorComponentsKt.OwnerContentRow(rowOwner, rowComponent, rowOnBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ContentRowState defaultOwner = this.owner;
                Function3 content = this.content;
                Function0 onClick = this.onClick;
                CollectionEditorComponentsKt.OwnerContentRow(defaultOwner, content, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
