/*
 * One Function2 class serves three composable content calls, chosen by kind: a card through
 * CardAction.card, a server entry through ErrorText.serverItem, or a comment card through
 * CommentOverlayEvent.commentCard. Each constructor fixes kind and fills the shared untyped slots
 * subject, detail, primary and secondary. invoke casts those slots back to the types its branch
 * expects and passes them on with the given Composer. In every branch the second invoke argument
 * is unboxed and discarded, and the change value comes from the captured flags with bit 0 set.
 */
package app.ui.detail;

import app.ui.settings.CardAction;
import com.sysalin.tv.domain.model.ServerConfiguration;
import com.sysalin.tv.domain.model.TraktCommentReview;
import com.sysalin.tv.domain.model.Video;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.setup.ErrorText;

public final class DialogContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0 for the comment card, 1 for the card, 2 for the server item.
     * Only the constructors set it, and it is final, so no other value occurs.
     */
    public final int kind;
    /**
     * Holds a String title for kind 1, a ServerConfiguration for kind 2 or a TraktCommentReview
     * for kind 0. The casts in invoke rely on kind matching the constructor that filled it.
     */
    public final Object subject;
    public final boolean selected;
    /**
     * Holds a String subtitle for kind 1, a String label for kind 2 and a Video for kind 0.
     */
    public final Object detail;
    /**
     * Holds the click callback for kinds 1 and 2 and the first FocusRequester for kind 0.
     * secondary follows the same split with the second callback or requester.
     */
    public final Object primary;
    public final Object secondary;
    public final int changedFlags;

    /**
     * This overload and the kind 2 one are told apart by parameter types. Here the String detail
     * comes second and the boolean third, while the kind 2 overload puts the boolean before its
     * String.
     */
    public DialogContentLambda(final String subject, final String detail, final boolean selected, final Function0 primary, final Function0 secondary, final int changedFlags) {
        this.kind = 1;
        this.subject = subject;
        this.detail = detail;
        this.selected = selected;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    public DialogContentLambda(final ServerConfiguration subject, final boolean selected, final String detail, final Function0 primary, final Function0 secondary, final int changedFlags) {
        this.kind = 2;
        this.subject = subject;
        this.selected = selected;
        this.detail = detail;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    public DialogContentLambda(final TraktCommentReview traktCommentReview, final Video video, final androidx.compose.ui.focus.FocusRequester focusRequester, final androidx.compose.ui.focus.FocusRequester focusRequester2, final boolean selected, final int changedFlags) {
        this.kind = 0;
        this.subject = traktCommentReview;
        this.detail = video;
        this.primary = focusRequester;
        this.secondary = focusRequester2;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 1: {
                final String title = (String)this.subject;
                final String subtitle = (String)this.detail;
                final boolean isSelected = this.selected;
                final Function0 onClick = (Function0)this.primary;
                final Function0 onSecondaryClick = (Function0)this.secondary;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
                ((Number)o2).intValue();
                final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                CardAction.card(title, subtitle, isSelected, onClick, onSecondaryClick, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached only for kind 2, because the constructors set just 0, 1 or 2. A switch
            // matches case 0 by value, so placing default before it does not change which branch
            // kind 0 takes.
            default: {
                final ServerConfiguration serverConfiguration = (ServerConfiguration)this.subject;
                final boolean isSelected = this.selected;
                final String label = (String)this.detail;
                final Function0 onClick = (Function0)this.primary;
                final Function0 onSecondaryClick = (Function0)this.secondary;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
                ((Number)o2).intValue();
                final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ErrorText.serverItem(serverConfiguration, isSelected, label, onClick, onSecondaryClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                final TraktCommentReview traktCommentReview = (TraktCommentReview)this.subject;
                final Video video = (Video)this.detail;
                final androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester)this.primary;
                final androidx.compose.ui.focus.FocusRequester focusRequester2 = (androidx.compose.ui.focus.FocusRequester)this.secondary;
                final boolean isSelected = this.selected;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
                ((Number)o2).intValue();
                final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                CommentOverlayEvent.commentCard(traktCommentReview, video, focusRequester, focusRequester2, isSelected, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
