/*
 * Defers a BadgeRowKt.BadgeRow call behind a Compose Function2. The constructor stores the badge
 * items, the selected id, three booleans and the modifier, and invoke passes them with the
 * Composer it receives.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both kinds make the identical BadgeRow call, so kind does not change what is drawn.
 */
public final class RowActionLambda implements Function2 {

    public final boolean enabled;
    public final boolean focusable;
    public final List items;
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * A boxed Long, so it can be null, and it is forwarded to BadgeRow as is.
     */
    public final Long selectedId;
    public final boolean visible;
    public final int changedBits;

    /**
     * Only changedBits is kept, and it is passed as the last argument of BadgeRow.
     */
    public RowActionLambda(List items, Long selectedId, boolean enabled, boolean visible, boolean focusable, androidx.compose.ui.Modifier modifier, int changed, int changedBits, int kind) {

        this.kind = kind;
        this.items = items;
        this.selectedId = selectedId;
        this.enabled = enabled;
        this.visible = visible;
        this.focusable = focusable;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Only the Composer argument is used. The Integer is unboxed, so it must not be null, and its
     * value is dropped.
     */
    @Override
    public final Object invoke(Object obj, Object obj3) {

        // kind is stored as given. 0 takes the first branch and every other value takes the
        // default branch.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj3).intValue();
                // The flags given to updateChangedFlags are always the constant 1, not
                // changedBits.
                int I$changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // enabled, visible and focusable are three booleans in a row, passed in
                // constructor order. The fields are declared in a different order, so follow the
                // constructor when editing.
                BadgeRowKt.BadgeRow(
                        this.items,
                        this.selectedId,
                        this.enabled,
                        this.visible,
                        this.focusable,
                        this.modifier,
                        composer,
                        I$changed,
                        this.changedBits);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj3).intValue();
                int I$changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BadgeRowKt.BadgeRow(
                        this.items,
                        this.selectedId,
                        this.enabled,
                        this.visible,
                        this.focusable,
                        this.modifier,
                        composer2,
                        I$changed2,
                        this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
