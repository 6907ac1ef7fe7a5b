/*
 * invoke casts its first argument to Composer and unboxes the second only as a type check. It then
 * calls SidebarFocusSync with the saved options, title, values and dismissible flag, and passes
 * the saved flags with bit 0 set through updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SidebarFocusSync, capturing its four arguments and the saved change flags.
 */
public final class SectionContent implements Function2 {
    public final List options;
    public final String title;
    public final Map values;
    public final boolean dismissible;
    public final int changed;

    public SectionContent(List options, String title, Map values, boolean dismissible, int changed) {
        this.options = options;
        this.title = title;
        this.values = values;
        this.dismissible = dismissible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Example: saved changed 0 is replayed as updateChangedFlags(1). The Integer passed to
        // invoke is never used beyond unboxing.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SidebarKtKt.SidebarFocusSync(this.options, this.title, this.values, this.dismissible, composer, flags);
        return Unit.INSTANCE;
    }
}
