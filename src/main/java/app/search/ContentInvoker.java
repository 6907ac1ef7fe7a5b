/*
 * Restart lambda that replays DiscoverScreens.FilterDropdown with ten captured arguments. invoke
 * receives the Composer and an Integer that is only cast-checked, then forwards every field in
 * constructor order.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final boolean enabled;
    public final List items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final boolean showAll;
    public final int changed;

    public ContentInvoker(Modifier modifier, String title, String subtitle, String label,
                          boolean enabled, List items, Function1 onSelect, Function1 onDismiss,
                          boolean showAll, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.enabled = enabled;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.showAll = showAll;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer c = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 of the stored mask is forced on before updateChangedFlags. A null or non-Integer
        // second argument has already thrown at the cast above, so FilterDropdown is never reached
        // in that case.
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DiscoverScreens.FilterDropdown(modifier, title, subtitle, label, enabled, items, onSelect, onDismiss, showAll, c, n);
        return Unit.INSTANCE;
    }
}
