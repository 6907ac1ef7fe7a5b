/*
 * Restart lambda that recomposes one of three composables, passing each the Modifier captured at
 * construction and the Composer it receives as its first argument.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coroutines2.ComposableRouteHelper;
import app.ui.settings.CardAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind selects the composable that is restarted with the captured modifier.
public final class ActionInvoker implements Function2 {

    public final int kind;
    public final Modifier target;

    /**
     * Only target and kind are stored. Kind values 0 and 1 pick fixed composables, and every other
     * value, negatives included, falls to the default branch.
     */
    public ActionInvoker(Modifier target, int unusedFlag, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int k = kind;
        Composer c = (Composer) p0;
        ((Integer) p1).getClass();
        // Kind 0 passes updateChangedFlags(7) to HintText, while kind 1 and the default pass
        // updateChangedFlags(1). The second argument is only cast-checked, so a null or
        // non-Integer value throws before any branch runs.
        switch (k) {
            case 0: {
                int n1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                T9KeyboardKt.HintText(target, c, n1);
                return Unit.INSTANCE;
            }
            case 1: {
                int n1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CardAction.Content(target, c, n1);
                return Unit.INSTANCE;
            }
            default: {
                int n1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ComposableRouteHelper.Content(target, c, n1);
                return Unit.INSTANCE;
            }
        }
    }
}
