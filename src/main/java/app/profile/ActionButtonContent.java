/*
 * Replays one button call with stored arguments each time invoke receives a Composer. The variant
 * field is fixed by whichever constructor ran, and invoke uses it to choose between the two target
 * composables. Every other field passes through unchanged, apart from the change flags, which are
 * adjusted first.
 */
package app.profile;

import androidx.compose.runtime.Composer;

import app.ui.settings.SettingsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for two button composables. The first constructor sets variant 0 and
 * calls ProfileActionButton (its modifier left at the default). The second sets variant 1 and calls SettingsButton.
 */
public final class ActionButtonContent implements Function2 {
    public final int variant;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * changed carries the caller's Compose change flags. invoke ORs in 1 and runs the result
     * through updateChangedFlags before passing it on, while bitmask goes through exactly as
     * stored.
     */
    public final int changed;
    public final int bitmask;

    public ActionButtonContent(String str, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.label = str;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
        this.changed = i;
        this.bitmask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ProfileCopyDialogs.ProfileActionButton(this.label, this.enabled, androidx.compose.ui.Modifier.Companion, this.selected, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.bitmask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // SettingsButton takes onClick before enabled and selected, which matches the
                // second constructor's parameter order rather than the first's, so the two
                // branches cannot share one argument list.
                SettingsComposablesKt.SettingsButton(this.label, this.onClick, this.enabled, this.selected, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.bitmask);
                return Unit.INSTANCE;
        }
    }

    public ActionButtonContent(String str, Function0 function0, boolean z, boolean z2, int i, int i2) {
        this.variant = 1;
        this.label = str;
        this.onClick = function0;
        this.enabled = z;
        this.selected = z2;
        this.changed = i;
        this.bitmask = i2;
    }
}
