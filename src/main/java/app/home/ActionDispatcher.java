/*
 * Calls one of four section composables with a captured item id and modifier whenever Compose
 * invokes it with a Composer and an Integer. The action chosen at construction picks the target: 0
 * draws a gradient section title, 1 a section header, 2 an empty state, and any other value a
 * status banner. Every target receives updateChangedFlags(1) as its flag word, whatever the caller
 * passed.
 */
package app.home;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ActionDispatcher implements Function2 {
    public final int action;
    public final String itemId;
    public final androidx.compose.ui.Modifier pageState;

    /**
     * flags is accepted but not stored. Every branch passes the constant 1 through updateChangedFlags
     * instead.
     */
    public ActionDispatcher(String itemId, androidx.compose.ui.Modifier pageState, int flags, int action) {
        this.action = action;
        this.itemId = itemId;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int action = this.action;
        // The first argument must be a Composer and the second an Integer. The Integer is unboxed
        // and its value dropped, so a wrong type fails with ClassCastException before any branch
        // runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        ((Integer) b).intValue();
        switch (action) {
            case 0:
            {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // The trailing 0 goes only to the two HomeScreenComposables targets; the
                // HomeMessages calls take one fewer argument.
                HomeScreenComposables.GradientSectionTitle(itemId, pageState, composer, changed, 0);
                return Unit.INSTANCE;
            }
            case 1:
            {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                HomeScreenComposables.SectionHeader(itemId, pageState, composer, changed, 0);
                return Unit.INSTANCE;
            }
            case 2:
            {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                HomeMessages.EmptyState(itemId, pageState, composer, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                HomeMessages.StatusBanner(itemId, pageState, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
