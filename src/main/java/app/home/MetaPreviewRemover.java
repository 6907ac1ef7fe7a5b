/*
 * Removes a preview's id from the view model's dismissedKeys when invoked, so that preview is no
 * longer recorded as dismissed.
 */
package app.home;

import com.sysalin.tv.domain.model.MetaPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetaPreviewRemover implements Function1 {
    public final int kind;
    public final HomeViewModel homeState;
    public final MetaPreview preview;

    public MetaPreviewRemover(HomeViewModel homeViewModel, MetaPreview preview, int kind) {
        this.kind = kind;
        this.homeState = homeViewModel;
        this.preview = preview;
    }

    @Override
    public final Object invoke(Object a) {
        int kind = this.kind;
        // The argument is cast to Throwable and otherwise ignored: null passes, and any
        // non-Throwable object throws ClassCastException. Both kinds perform the same removal.
        Throwable th = (Throwable) a;
        switch (kind) {
            case 0:
            {
                homeState.dismissedKeys.remove(preview.getId());
                return Unit.INSTANCE;
            }
            default:
            {
                homeState.dismissedKeys.remove(preview.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
