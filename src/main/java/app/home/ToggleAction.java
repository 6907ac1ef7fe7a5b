/*
 * Replays one of two toggle composables with a captured int and boolean. The constructor's
 * parameter order picks the kind: (int, boolean, int) gives kind 1 and ControlsKt.ToggleControl,
 * while (boolean, int, int) gives kind 0 and ToggleButton.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.player.ControlsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
    public final int kind;
    public final int itemId;
    public final boolean enabled;

    public ToggleAction(int itemId, boolean enabled, int flags) {
        this.kind = 1;
        this.itemId = itemId;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        ((Integer) b).intValue();
        switch (kind) {
            case 0:
            {
                // The button receives updateChangedFlags(7) and the control receives
                // updateChangedFlags(1). Neither uses the flags passed to the constructor.
                ToggleButtonKt.ToggleButton(itemId, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default:
            {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ControlsKt.ToggleControl(itemId, enabled, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * In this overload the int after flags becomes itemId, so swapping arguments at a call site
     * would silently change which item is toggled.
     */
    public ToggleAction(boolean enabled, int flags, int itemId) {
        this.kind = 0;
        this.enabled = enabled;
        this.itemId = itemId;
    }
}
