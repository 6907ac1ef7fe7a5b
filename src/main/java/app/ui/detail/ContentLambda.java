/*
 * Captures every argument of one DetailContentRenderer.actionButton call and replays that call
 * when invoked with a Composer, then returns Unit. The ten content values pass through unchanged,
 * followed by the composer, a change value computed from changedFlags, and finally defaults. Every
 * field is final, so a given instance always redraws the same button.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Colors are held as raw long values, which is the form Compose's Color value class takes when
     * seen from Java.
     */
    public final long containerColor;
    public final long contentColor;
    public final Function0 onFocus;
    public final int changedFlags;
    /**
     * Forwarded untouched as the last argument of actionButton, unlike changedFlags, which is
     * adjusted first.
     */
    public final int defaults;

    public ContentLambda(final androidx.compose.ui.graphics.vector.ImageVector icon, final androidx.compose.ui.graphics.painter.Painter painter, final String label, final Function0 onClick, final Function0 onLongClick, final boolean selected, final boolean enabled, final long containerColor, final long contentColor, final Function0 onFocus, final int changedFlags, final int defaults) {
        this.icon = icon;
        this.painter = painter;
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onFocus = onFocus;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Number)o2).intValue();
        // Bit 0 of the captured flags is always set before they pass through updateChangedFlags. The
        // incoming o2 is unboxed but ignored.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // Argument order must match actionButton's parameter list. onClick, onLongClick and
        // onFocus are all Function0 and both colors are long, so a swapped pair would still
        // compile.
        DetailContentRenderer.actionButton(this.icon, this.painter, this.label, this.onClick, this.onLongClick, this.selected, this.enabled, this.containerColor, this.contentColor, (Function0)this.onFocus, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
