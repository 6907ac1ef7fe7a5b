/*
 * Replays one DebugLog.renderCard call for a continue-watching poster card. The constructor
 * captures the entry, focus requester, sizes, display flags, style, corner radius, three callbacks
 * and a modifier. invoke forwards all of them with the composer it receives and discards the
 * changed argument.
 */
package app.home;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PosterCardLambda2 implements Function2 {
    public final ContinueWatchingCardStyle style;
    public final ContinueWatchingEntry cardState;
    public final androidx.compose.ui.focus.FocusRequester tracker;
    public final boolean focused;
    public final Function0 onLongClick;
    public final Function1 onClick;
    public final Function1 onFocusChange;
    public final float width;
    public final float height;
    public final boolean showTitle;
    public final boolean showRating;
    public final float cornerRadius;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The entry argument is stored in cardState. Fields are declared in a different order from the
     * parameters, so match values by name, not by position.
     */
    public PosterCardLambda2(ContinueWatchingEntry entry, androidx.compose.ui.focus.FocusRequester tracker, boolean focused, float width, float height, boolean showTitle, boolean showRating, ContinueWatchingCardStyle style, float cornerRadius, Function0 onLongClick, Function1 onClick, Function1 onFocusChange, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.cardState = entry;
        this.tracker = tracker;
        this.focused = focused;
        this.width = width;
        this.height = height;
        this.showTitle = showTitle;
        this.showRating = showRating;
        this.style = style;
        this.cornerRadius = cornerRadius;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.onFocusChange = onFocusChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag word is derived from the constant 1 on each call, whatever changedArg holds.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        // renderCard receives the values in constructor order, with style eighth, even though
        // style is the first field declared.
        DebugLog.renderCard(cardState, tracker, focused, width, height, showTitle, showRating, style, cornerRadius, onLongClick, onClick, onFocusChange, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
