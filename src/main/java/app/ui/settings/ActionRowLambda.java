/*
 * Stores every argument of one settings navigation row. Each invoke calls
 * SettingsRows.SettingsNavigationItem with those arguments and the supplied composer, so the same
 * row can be drawn again later with identical inputs.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stored call to CardAction.SettingsNavigationItem. invoke needs a androidx.compose.runtime.Composer composer and a non-null
 * Integer flag, or it throws.
 */
public final class ActionRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onFocus;
    public final boolean enabled;
    /**
     * Flag bits for the first argument group; invoke sets bit 0 on them before passing them on.
     */
    public final int changed;

    public final int changed1;

    public ActionRowLambda(final String title, final String subtitle, final boolean selected, final Function0 onClick, final Function0 onFocus, final boolean enabled, final int changed, final int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.onFocus = onFocus;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).getClass();
        // The or with 1 turns a stored 4 into 5 and leaves 5 as it is. The changedFlags argument
        // is only checked for type; its value is not read.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsRows.SettingsNavigationItem(this.title, this.subtitle, this.selected, this.onClick, this.onFocus, this.enabled, currentComposer, updatedChanged, this.changed1);
        return Unit.INSTANCE;
    }
}
