/*
 * Restart lambda for DetailComposables.Detail. It holds one call's arguments, from the MetaPreview
 * and focus handles to the focus, index, click and long-click callbacks, and replays that call
 * with the Composer Compose supplies. isFocused, isHovered and isPressed are frozen at
 * construction. focusState is passed as the State object itself, so Detail can read its current
 * value on each replay. Arguments are forwarded strictly by position, so the field order in invoke
 * must follow Detail's parameter list.
 */
package app.ui2;

import com.sysalin.tv.domain.model.MetaPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailContent implements Function2 {
    public final MetaPreview meta;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.focus.FocusRequester focusHandle;
    public final PosterCardStyle cardStyle;
    public final boolean interactive;
    public final boolean focused;
    public final androidx.compose.runtime.State focusState;
    public final boolean isFocused;
    public final int index;
    public final boolean isHovered;
    public final boolean isPressed;
    public final String title;
    public final String subtitle;
    public final Function1 onFocusChange;
    public final boolean selected;
    public final Function1 onIndexChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Set from the constructor's second-to-last int. It becomes Detail's second flag word after
     * updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    public DetailContent(MetaPreview meta, androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focusHandle, PosterCardStyle cardStyle, boolean interactive, boolean focused, androidx.compose.runtime.State focusState, boolean isFocused, int index,
            boolean isHovered, boolean isPressed, String title, String subtitle, Function1 onFocusChange, boolean selected, Function1 onIndexChange, Function0 onClick, Function0 onLongClick,
            int unusedChanged, int changed, int defaults) {
        this.meta = meta;
        this.modifier = modifier;
        this.focusHandle = focusHandle;
        this.cardStyle = cardStyle;
        this.interactive = interactive;
        this.focused = focused;
        this.focusState = focusState;
        this.isFocused = isFocused;
        this.index = index;
        this.isHovered = isHovered;
        this.isPressed = isPressed;
        this.title = title;
        this.subtitle = subtitle;
        this.onFocusChange = onFocusChange;
        this.selected = selected;
        this.onIndexChange = onIndexChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The first flag word is built from the constant 1 alone, so it carries just the force bit
        // whatever the original call passed. The second word comes from the captured changed.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed);
        DetailComposables.Detail(this.meta, modifier, this.focusHandle, cardStyle, interactive, focused, this.focusState, isFocused, index, isHovered, isPressed, title, subtitle, onFocusChange, selected, onIndexChange, onClick, onLongClick, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
