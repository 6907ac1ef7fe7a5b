/*
 * Reruns a comment review card with values captured at construction: a TraktCommentReview, a
 * Video, three flags, an index and three actions. Each invoke sends them in order, together with
 * the composer, to CommentOverlayEvent.CommentReviewCard, using flags built from the stored
 * changedBits.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.TraktCommentReview;
import com.sysalin.tv.domain.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TraktReviewAction implements Function2 {
    public final TraktCommentReview review;
    public final Video video;
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;
    public final int index;
    public final Function0 onActionA;
    public final Function0 onActionB;
    public final Function0 onActionC;
    /**
     * Has 1 merged in by bitwise or at every invoke, so 0 becomes 1 and 4 becomes 5.
     */
    public final int changedBits;

    /**
     * The three booleans and the three Function0 actions are positional and share their types, so
     * swapping enabledA with enabledC, or two actions, still compiles.
     */
    public TraktReviewAction(TraktCommentReview review, Video video, boolean enabledA, boolean enabledB, boolean enabledC, int index, Function0 onActionA, Function0 onActionB, Function0 onActionC, int changedBits) {
        this.review = review;
        this.video = video;
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.enabledC = enabledC;
        this.index = index;
        this.onActionA = onActionA;
        this.onActionB = onActionB;
        this.onActionC = onActionC;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a androidx.compose.runtime.Composer and changedArg a Number, or the casts throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        CommentOverlayEvent.CommentReviewCard(this.review, this.video, this.enabledA, this.enabledB, this.enabledC, this.index, this.onActionA, this.onActionB, this.onActionC, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
