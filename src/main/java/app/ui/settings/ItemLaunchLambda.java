/*
 * Captures the icon, title, colour, selection state, click handlers and enabled flag of one
 * settings action row. Each invoke hands them to SettingsRows.SettingsActionItem together with the
 * current composer.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stored call to CardAction.SettingsActionItem. invoke needs a androidx.compose.runtime.Composer composer and a non-null
 * Integer flag, or it throws.
 */
public final class ItemLaunchLambda implements Function2 {

    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String title;
    /**
     * Forwarded unchanged as a long.
     */
    public final long color;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    /**
     * Second flag word, passed to the composable exactly as given.
     */
    public final int changed1;

    public ItemLaunchLambda(final androidx.compose.ui.graphics.vector.ImageVector icon, final String title, final long color, final boolean selected, final Function0 onClick, final Function0 onLongClick, final boolean enabled, final int changed, final int changed1) {
        this.icon = icon;
        this.title = title;
        this.color = color;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).getClass();
        // The first flag word is built from the constant 1. The stored changed1 is the only flag
        // value taken from construction.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsRows.SettingsActionItem(this.icon, this.title, this.color, this.selected, this.onClick, this.onLongClick, this.enabled, currentComposer, updatedChanged, this.changed1);
        return Unit.INSTANCE;
    }
}
