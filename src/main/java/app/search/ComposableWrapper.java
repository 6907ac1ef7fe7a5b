/*
 * Restart lambda that holds the arguments of one of two chip composables and replays them on
 * recomposition. Each constructor fixes kind and decides what the shared payload field holds: a Dp
 * for kind 0 and a Function0 for kind 1. invoke casts payload back according to kind, so any new
 * kind must keep this pairing.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.settings.SettingsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind selects the composable that is restarted with the captured arguments.
public final class ComposableWrapper implements Function2 {

    public final String title;
    /**
     * Typed Object because it carries either the Dp padding value or the trailing-icon function,
     * depending on kind.
     */
    public final Object payload;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int kind;
    public final int changed;
    public final boolean enabled;
    public final int defaultFlags;

    /**
     * Fixes kind 0, and paddingValue becomes ActionChip's second argument.
     */
    public ComposableWrapper(String title, androidx.compose.ui.unit.Dp paddingValue, Function0 onClick, Modifier modifier, boolean enabled, int changed, int defaultFlags) {
        this.title = title;
        kind = 0;
        this.payload = paddingValue;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes kind 1. leadingIcon is stored in onClick and trailingIcon in payload, matching the
     * third and fifth SettingsChip arguments.
     */
    public ComposableWrapper(String title, boolean enabled, Function0 leadingIcon, Modifier modifier, Function0 trailingIcon, int changed, int defaultFlags) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = leadingIcon;
        this.modifier = modifier;
        this.payload = trailingIcon;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
        kind = 1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                androidx.compose.ui.unit.Dp dp = (androidx.compose.ui.unit.Dp) payload;
                Composer c = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 of the stored changed mask is forced on before updateChangedFlags, and
                // defaultFlags is forwarded unchanged as the last argument.
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CarryStoresContinuation.ActionChip(title, dp, onClick, modifier, enabled, c, n, defaultFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so payload must hold a Function0 or the cast
            // throws ClassCastException.
            default: {
                Function0 trail = (Function0) payload;
                Composer c = (Composer) p0;
                ((Integer) p1).getClass();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SettingsComposablesKt.SettingsChip(title, enabled, onClick, modifier, trail, c, n, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
