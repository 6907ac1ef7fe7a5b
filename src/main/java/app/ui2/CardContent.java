/*
 * Restart lambda for PosterCard. It keeps every argument of one PosterCard call and, when Compose
 * invokes it with a Composer, calls PosterCard again with the same values so that this scope can
 * recompose on its own. The integer Compose passes in is only cast. The flag words sent on are
 * rebuilt from the changed values captured at construction.
 */
package app.ui2;

import com.sysalin.tv.domain.model.CardDepthSurface;
import com.sysalin.tv.domain.model.MetaPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    public final MetaPreview meta;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final PosterCardStyle cardStyle;
    public final boolean focused;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.focus.FocusRequester focusHandle;
    public final androidx.compose.ui.focus.FocusRequester previousFocusHandle;
    public final androidx.compose.ui.focus.FocusRequester nextFocusHandle;
    public final CardDepthSurface depthSurface;
    public final Function0 onLongClick;
    public final Function0 onFocus;
    /**
     * changed and changed1 are the two flag words of the original call. defaults is passed through
     * to PosterCard unchanged on every replay.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CardContent(MetaPreview meta, Function0 onClick, androidx.compose.ui.Modifier modifier, PosterCardStyle cardStyle, boolean focused, boolean enabled, boolean selected, androidx.compose.ui.focus.FocusRequester focusHandle, androidx.compose.ui.focus.FocusRequester previousFocusHandle,
            androidx.compose.ui.focus.FocusRequester nextFocusHandle, CardDepthSurface depthSurface, Function0 onLongClick, Function0 onFocus, int changed, int changed1, int defaults) {
        this.meta = meta;
        this.onClick = onClick;
        this.modifier = modifier;
        this.cardStyle = cardStyle;
        this.focused = focused;
        this.enabled = enabled;
        this.selected = selected;
        this.focusHandle = focusHandle;
        this.previousFocusHandle = previousFocusHandle;
        this.nextFocusHandle = nextFocusHandle;
        this.depthSurface = depthSurface;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // Only the first flag word gets bit 0 set before updateChangedFlags, so the replayed
        // PosterCard call is forced to run. changed1 is refreshed without that bit.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        PosterCardKt.PosterCard(this.meta, onClick, this.modifier, cardStyle, focused, enabled, this.selected, focusHandle, previousFocusHandle, nextFocusHandle, depthSurface, onLongClick, onFocus, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
