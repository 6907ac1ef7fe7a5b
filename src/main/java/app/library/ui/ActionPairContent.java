/*
 * Re-invokes one of two composables with the captured enabled flag and two callbacks whenever it
 * is called with a Composer and an int. Id 0 selects ContentKt.ActionPair and any other id selects
 * CardAction.CardActionRow. The incoming int is unboxed and dropped, so it must be a non-null
 * Integer.
 */
package app.library.ui;

import app.ui.settings.CardAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int id;

    /**
     * The fourth int is accepted but not stored; only the fifth becomes the id that picks the
     * branch in invoke.
     */
    public ActionPairContent(boolean z, Function0 onClick, Function0 onDismiss, int i, int i2) {
        this.id = i2;
        this.enabled = z;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        ((Integer)obj2).intValue();
        switch (this.id) {
            case 0:
                final int i = 1;
                final int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
                ContentKt.ActionPair(this.enabled, this.onClick, this.onDismiss, composer, updatedFlags);
                break;
            default:
                final int i2 = 385;
                final int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
                // This branch passes 385 rather than 1 to updateChangedFlags.
                CardAction.CardActionRow(this.enabled, this.onClick, this.onDismiss, composer, updatedFlags2);
        }
        return Unit.INSTANCE;
    }
}
