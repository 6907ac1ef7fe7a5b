/*
 * Writes a direction offset into a shared int state and sends a matching event to the view model.
 * Variant 0 steps by -1, variant 1 steps by 1, and any other value resets.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerSeekAction implements Function0 {
    public final int variant;
    public final DetailViewModel viewModel;
    public final androidx.compose.runtime.MutableIntState offsetState;

    public PlayerSeekAction(DetailViewModel viewModel, androidx.compose.runtime.MutableIntState offsetState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The offset is written before the event is sent, so readers of offsetState
                // already see -1 while the view model handles the step.
                this.offsetState.setIntValue(-1);
                this.viewModel.onEvent(new CommentOverlayAdvance(-1));
                return Unit.INSTANCE;
            case 1:
                this.offsetState.setIntValue(1);
                this.viewModel.onEvent(new CommentOverlayAdvance(1));
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 sets the offset to 0 and sends ShowLoadingEvent
                // instead of an advance.
                this.offsetState.setIntValue(0);
                this.viewModel.onEvent(ShowLoadingEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
