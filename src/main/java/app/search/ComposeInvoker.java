/*
 * Restart lambda that replays a T9KeyboardKt.KeyButton call with nine captured arguments when the
 * composer restarts that scope. invoke takes the Composer from its first argument and forwards the
 * fields in the order shown at the call below.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {

    public final String label;
    public final boolean enabledTertiary;
    public final int defaults;
    public final boolean enabledPrimary;
    public final boolean enabledSecondary;
    public final Modifier modifier;
    public final Function0 onAction;
    public final int changed;
    public final String subLabel;

    /**
     * Parameter names differ from the roles at the call. onClickLabel becomes onAction,
     * KeyButton's second argument, contentDescription becomes modifier, and onClickName becomes
     * subLabel.
     */
    public ComposeInvoker(String label, Function0 onClickLabel, Modifier contentDescription,
                          String onClickName, boolean enabledPrimary, boolean enabledSecondary,
                          boolean enabledTertiary, int changed, int defaults) {
        this.label = label;
        this.onAction = onClickLabel;
        this.modifier = contentDescription;
        this.subLabel = onClickName;
        this.enabledPrimary = enabledPrimary;
        this.enabledSecondary = enabledSecondary;
        this.enabledTertiary = enabledTertiary;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer c = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 of the stored mask is set before updateChangedFlags, and defaults is forwarded
        // unchanged as the last argument.
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        T9KeyboardKt.KeyButton(label, onAction, modifier, subLabel, enabledPrimary, enabledSecondary, enabledTertiary, c, n, defaults);
        return Unit.INSTANCE;
    }
}
