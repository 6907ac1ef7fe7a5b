/*
 * Stores the arguments of one CommentOverlayEvent.screenContent call and replays that call when
 * invoked with a Composer, returning Unit. The eighteen content arguments are forwarded in
 * constructor order, followed by the composer, a change value and flags. The change value is
 * always built from a fixed constant and never from a captured field. The incoming second argument
 * is unboxed and dropped.
 */
package app.ui.detail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final List items;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final String title;
    public final float size;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final androidx.compose.ui.focus.FocusRequester upFocusRequester;
    public final androidx.compose.ui.focus.FocusRequester downFocusRequester;
    public final String subtitle;
    public final int selectedIndex;
    public final boolean enabled;
    public final String emptyText;
    public final Function1 onItemFocused;
    /**
     * This is the only Function0 callback. The other five callbacks are Function1 and are passed
     * their argument by screenContent.
     */
    public final Function0 onBack;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemSelected;
    public final Function1 onMoreClick;
    public final String footerText;
    /**
     * Forwarded as the last argument of screenContent, after the change value.
     */
    public final int flags;

    public ScreenContentLambda2(final List items, final androidx.compose.foundation.lazy.LazyListState listState, final String title, final float size, final androidx.compose.ui.focus.FocusRequester focusRequester, final androidx.compose.ui.focus.FocusRequester upFocusRequester, final androidx.compose.ui.focus.FocusRequester downFocusRequester, final String subtitle, final int selectedIndex, final boolean enabled, final String emptyText, final Function1 onItemFocused, final Function0 onBack, final Function1 onItemClick, final Function1 onItemLongClick, final Function1 onItemSelected, final Function1 onMoreClick, final String footerText, final int defaults, final int flags, final int kind) {
        this.kind = kind;
        this.items = items;
        this.listState = listState;
        this.title = title;
        this.size = size;
        this.focusRequester = focusRequester;
        this.upFocusRequester = upFocusRequester;
        this.downFocusRequester = downFocusRequester;
        this.subtitle = subtitle;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.emptyText = emptyText;
        this.onItemFocused = onItemFocused;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelected = onItemSelected;
        this.onMoreClick = onMoreClick;
        this.footerText = footerText;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Number)o2).intValue();
        // The constant 1572865 is odd, so its low bit is set, as in the other content lambdas
        // here. The same value is used on every call regardless of how this object was built.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865);
        // Argument order must match screenContent's parameters. The three FocusRequesters, the
        // five Function1 callbacks and the four Strings share types, so a swap would compile
        // without error.
        CommentOverlayEvent.screenContent(this.items, this.listState, this.title, this.size, this.focusRequester, this.upFocusRequester, this.downFocusRequester, this.subtitle, this.selectedIndex, this.enabled, this.emptyText, this.onItemFocused, this.onBack, this.onItemClick, this.onItemLongClick, this.onItemSelected, this.onMoreClick, this.footerText, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
