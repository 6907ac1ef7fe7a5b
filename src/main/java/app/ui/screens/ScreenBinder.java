/*
 * Restart lambda that stores all seventeen arguments of one NavRail call, plus two flag words, and
 * replays the call on invoke with the Composer that Compose passes in.
 */
package app.ui.screens;

import dev.chrisbanes.haze.HazeState;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.shape.RoundedCornerShape;
public final class ScreenBinder implements Function2 {
    public final List entries;
    public final String label;
    public final boolean selected;
    public final float weight;
    public final boolean enabledFlag;
    public final boolean visible;
    public final boolean readOnly;
    public final Map extras;
    public final String hint;
    public final HazeState palette;
    public final Function1 onSelect;
    /**
     * Flag word from the first NavRail call. invoke sets bit 0 on it before replaying.
     */
    public final int changed;
    public final Function1 onChange;
    public final String iconName;
    public final boolean expandedFlag;
    /**
     * Defaults mask for NavRail's last parameter. It is passed through updateChangedFlags on its
     * own.
     */
    public final int defaults;
    public final RoundedCornerShape shape;
    public final String tag;
    public final Function0 onClick;

    /**
     * Parameters follow NavRail's order, so a new NavRail parameter must go in at the same
     * position here, in the fields and in the invoke call.
     */
    public ScreenBinder(List entries, String label, boolean selected, float weight, boolean enabledFlag, boolean visible, boolean readOnly, HazeState palette, RoundedCornerShape shape, Map extras, Function1 onSelect, Function1 onChange, String hint, String iconName, String tag, boolean expandedFlag, Function0 onClick, int changed, int defaults) {
        this.entries = entries;
        this.label = label;
        this.selected = selected;
        this.weight = weight;
        this.enabledFlag = enabledFlag;
        this.visible = visible;
        this.readOnly = readOnly;
        this.palette = palette;
        this.shape = shape;
        this.extras = extras;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.hint = hint;
        this.iconName = iconName;
        this.tag = tag;
        this.expandedFlag = expandedFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        // Bit 0 is added to the saved change flags. The defaults mask is passed through updateChangedFlags
        // separately, without that bit.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        // Example: saved changed 6 and defaults 4 reach NavRail as updateChangedFlags(7) and
        // updateChangedFlags(4).
        BellebexViewModel.NavRail(this.entries, this.label, this.selected, this.weight, this.enabledFlag, this.visible, this.readOnly, this.palette, this.shape, this.extras, this.onSelect, this.onChange, this.hint, this.iconName, this.tag, this.expandedFlag, this.onClick, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
