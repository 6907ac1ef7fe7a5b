/*
 * Restart lambda for CardComposables.RowHeader. It holds the height, modifier, title and an
 * optional badge count, and replays the call with the supplied Composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class RowHeaderContent implements Function2 {
    public final float height;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    /**
     * Nullable, and passed to RowHeader as is.
     */
    public final Integer badgeCount;
    public final int changed;
    public final int defaults;

    public RowHeaderContent(float height, androidx.compose.ui.Modifier modifier, String title, Integer badgeCount, int changed, int defaults) {
        this.height = height;
        this.modifier = modifier;
        this.title = title;
        this.badgeCount = badgeCount;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on the captured flags, so the replay is forced. The incoming integer is
        // only cast, and defaults goes through unchanged.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CardComposables.RowHeader(this.height, modifier, this.title, badgeCount, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
