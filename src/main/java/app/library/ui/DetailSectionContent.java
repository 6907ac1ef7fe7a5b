/*
 * Holds every argument of ContentKt.DetailSection and calls it again with them when invoked with a
 * Composer and an Integer. The stored changed mask gets its low bit set before passing through
 * updateChangedFlags, and the defaults mask is passed on unchanged. The Integer argument is
 * unboxed and ignored.
 */
package app.library.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailSectionContent implements Function2 {
    /**
     * The changed mask captured from the original call. OR-ing 1 turns a stored 6 into 7 and
     * leaves a stored 7 as 7.
     */
    public final int changed;
    /**
     * Bitmask forwarded as the last argument of DetailSection without change.
     */
    public final int defaults;
    public final String description;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final List items;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    /**
     * Arguments are stored in the order DetailSection expects, with the two masks taken last.
     */
    public DetailSectionContent(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focusRequester, String str, String str2, String str3, boolean z, List items, Function1 onClick, Function1 onLongClick, int i, int i2) {
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.enabled = z;
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int composableLambdaN = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContentKt.DetailSection(this.modifier, this.focusRequester, this.title, this.subtitle, this.description, this.enabled, this.items, this.onClick, this.onLongClick, composer, composableLambdaN, this.defaults);
        return Unit.INSTANCE;
    }
}
