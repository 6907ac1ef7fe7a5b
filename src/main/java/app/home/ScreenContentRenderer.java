/*
 * Replays an ArtworkBackdrop call from a Composer callback, using a header provider, a badge flag,
 * two callbacks and a modifier captured at construction. All three kind branches are identical, so
 * kind does not affect the output.
 */
package app.home;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenContentRenderer implements Function2 {
    public final int kind;
    public final Function0 header;
    public final boolean showBadge;
    public final Function0 onBack;
    public final Function0 onSelect;
    public final androidx.compose.ui.Modifier state;
    public final int flags;

    /**
     * The changed parameter is not stored. Every call sends updateChangedFlags of the fixed value
     * 24583 instead, so a caller's changed value never reaches ArtworkBackdrop.
     */
    public ScreenContentRenderer(Function0 header, boolean showBadge, Function0 onBack, Function0 onSelect, androidx.compose.ui.Modifier state, int changed, int flags, int kind) {
        this.kind = kind;
        this.header = header;
        this.showBadge = showBadge;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
            {
                // A first argument that is not a Composer, or a second that is not an Integer,
                // fails with ClassCastException; the Integer's value is unused.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24583);
                // flags goes to ArtworkBackdrop as given and does not pass through
                // updateChangedFlags, unlike the first flag word.
                ArtworkBackdropKt.ArtworkBackdrop(header, showBadge, onBack, onSelect, state, composer, changed, flags);
                return Unit.INSTANCE;
            }
            case 1:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24583);
                ArtworkBackdropKt.ArtworkBackdrop(header, showBadge, onBack, onSelect, state, composer, changed, flags);
                return Unit.INSTANCE;
            }
            default:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24583);
                ArtworkBackdropKt.ArtworkBackdrop(header, showBadge, onBack, onSelect, state, composer, changed, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
