/*
 * Reruns the comment overlay action row with values fixed at construction: a title, an enabled
 * flag, five FocusRequesters and an action. Each invoke passes them in order to
 * CommentOverlayEvent.CommentOverlayActions together with the composer. The flags it passes come
 * from the stored changedBits, not from the int supplied at invoke.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerActionLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final androidx.compose.ui.focus.FocusRequester listStateA;
    public final androidx.compose.ui.focus.FocusRequester listStateB;
    public final androidx.compose.ui.focus.FocusRequester listStateC;
    public final androidx.compose.ui.focus.FocusRequester listStateD;
    public final androidx.compose.ui.focus.FocusRequester listStateE;
    public final Function0 onAction;
    /**
     * Combined with 1 on each invoke, so 6 becomes 7 and 1 stays 1 before updateChangedFlags runs.
     */
    public final int changedBits;

    /**
     * The five FocusRequesters are positional and share one type, so swapping two still compiles
     * but hands the wrong requester on.
     */
    public PlayerActionLambda(String title, boolean enabled, androidx.compose.ui.focus.FocusRequester listStateA, androidx.compose.ui.focus.FocusRequester listStateB, androidx.compose.ui.focus.FocusRequester listStateC, androidx.compose.ui.focus.FocusRequester listStateD, androidx.compose.ui.focus.FocusRequester listStateE, Function0 onAction, int changedBits) {
        this.title = title;
        this.enabled = enabled;
        this.listStateA = listStateA;
        this.listStateB = listStateB;
        this.listStateC = listStateC;
        this.listStateD = listStateD;
        this.listStateE = listStateE;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a androidx.compose.runtime.Composer and changedArg a Number, or the casts throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        CommentOverlayEvent.CommentOverlayActions(title, enabled, listStateA, listStateB, listStateC, listStateD, listStateE, onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
