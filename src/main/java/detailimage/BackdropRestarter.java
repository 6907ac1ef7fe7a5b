package detailimage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart wrapper for the detail screen's LoadImage: on recomposition it calls LoadImage again with
 * the same URL and the caller's changed flags.
 */
public final class BackdropRestarter implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final String imageUrl;
    public final int changed;

    public BackdropRestarter(String imageUrl, int changed) {
        this.imageUrl = imageUrl;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composerArg, Integer changedArg) {
        androidx.compose.runtime.Composer composer = composerArg;
        app.ui.detail.DetailScreenKt.LoadImage(imageUrl, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
