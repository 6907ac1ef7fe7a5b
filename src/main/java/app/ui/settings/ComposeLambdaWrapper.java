/*
 * Holds every argument of one CardAction.AddonSourceDialog call so the dialog can be composed
 * again later with the same inputs. The caller's composer is passed straight through, the change
 * flags are rebuilt from the captured changed value, and defaultFlags travels unchanged so
 * parameters that took their defaults on the first call keep doing so.
 */
package app.ui.settings;

import addons.AddonSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes CardAction.AddonSourceDialog with the captured arguments.
public final class ComposeLambdaWrapper implements Function2 {

    public final AddonSource source;

    public final String title;

    public final String subtitle;

    public final boolean enabled;

    public final Function1 onValueChange;

    public final Function0 onDismiss;

    public final boolean visible;

    public final AddonSource selectedSource;

    public final long value;

    public final boolean selected;

    /**
     * Change flags recorded when the dialog was first composed; every restart reuses them.
     */
    public final int changed;

    public final int defaultFlags;

    public ComposeLambdaWrapper(AddonSource source, String title, String subtitle, boolean enabled, Function1 onValueChange, Function0 onDismiss, boolean visible, AddonSource selectedSource, long value, boolean selected, int changed, int defaultFlags) {
        this.source = source;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.selectedSource = selectedSource;
        this.value = value;
        this.selected = selected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting the lowest bit marks the call as forced under Compose's changed-flag convention,
        // so the dialog runs again instead of being skipped; updateChangedFlags then adjusts the
        // remaining bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CardAction.AddonSourceDialog(this.source, this.title, this.subtitle, this.enabled, this.onValueChange, this.onDismiss, this.visible, this.selectedSource, this.value, this.selected, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
