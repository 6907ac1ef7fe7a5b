/*
 * Wraps two steps as a no-argument action: it reports the captured video to a dismiss callback and
 * then clears a pending-video state. Every variant runs the same two steps, so the variant value
 * has no effect on behaviour.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissSelectionAction implements Function0 {
    public final int variant;
    public final Function1 onDismiss;
    public final Video video;
    public final androidx.compose.runtime.MutableState pendingVideo;

    public DismissSelectionAction(Function1 onDismiss, Video video, androidx.compose.runtime.MutableState pendingVideo, int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.video = video;
        this.pendingVideo = pendingVideo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback runs before the state is cleared, so while it handles the video,
                // pendingVideo still holds its old value. If the callback throws, setValue is
                // never reached and the state stays set.
                this.onDismiss.invoke(this.video);
                this.pendingVideo.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.onDismiss.invoke(this.video);
                this.pendingVideo.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.onDismiss.invoke(this.video);
                this.pendingVideo.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.onDismiss.invoke(this.video);
                this.pendingVideo.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.onDismiss.invoke(this.video);
                this.pendingVideo.setValue(null);
                return Unit.INSTANCE;
            default:
                this.onDismiss.invoke(this.video);
                this.pendingVideo.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
