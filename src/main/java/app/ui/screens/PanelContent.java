/*
 * Holds the arguments of one LegacySidebarItem call so Compose can run it again. invoke checks
 * that the second argument is an Integer, then calls LegacySidebarItem with the stored fields and
 * the Composer it was given.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
/**
 * Restart lambda for LegacySidebarItem. Every call passes the constant change flag 1 through
 * updateChangedFlags, whatever flags the constructor received.
 */
public final class PanelContent implements Function2 {
    /**
     * The fields are fixed at construction, so every re-run draws the item with the same name,
     * count, icon, flags, modifier and tap action.
     */
    public final String name;
    public final Integer count;
    public final ImageVector item;
    public final boolean enabled;
    public final boolean checked;
    public final Modifier modifier;
    public final Function0 onTap;

    /**
     * The flags parameter is accepted but not kept, which is why invoke cannot replay it.
     */
    public PanelContent(String name, Integer count, ImageVector item, boolean enabled, boolean checked, Modifier modifier, Function0 onTap, int flags) {
        this.name = name;
        this.count = count;
        this.item = item;
        this.enabled = enabled;
        this.checked = checked;
        this.modifier = modifier;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SidebarKtKt.LegacySidebarItem(this.name, this.count, this.item, this.enabled, this.checked, this.modifier, this.onTap, composer, flags);
        return Unit.INSTANCE;
    }
}
