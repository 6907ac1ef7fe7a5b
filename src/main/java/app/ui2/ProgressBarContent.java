/*
 * Restart lambda for CardComposables.ProgressBar. It stores every argument of one call, including
 * the background and footer lambdas, and replays the call with the Composer Compose supplies so
 * that this scope can recompose alone. The footer is kept as a ComposableLambda and cast to
 * Function3 when passed on. Arguments go through by position, so the field order in invoke must
 * follow ProgressBar's parameter list.
 */
package app.ui2;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProgressBarContent implements Function2 {
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final float progress;
    public final int titleLines;
    public final boolean focused;
    public final boolean showBorder;
    public final Shape verticalSpacing;
    public final Color colors;
    public final float width;
    public final float height;
    public final float contentPadding;
    public final float spacing;
    public final Function3 background;
    public final androidx.compose.runtime.internal.ComposableLambda footer;
    /**
     * The two flag words and the defaults value of the original call. The flag words are refreshed
     * in invoke, and defaults is passed through unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProgressBarContent(Function0 onClick, String title, String subtitle, float progress, int titleLines, boolean focused, boolean showBorder, Shape verticalSpacing, Color colors, float width,
            float height, float contentPadding, float spacing, Function3 background, androidx.compose.runtime.internal.ComposableLambda footer, int changed, int changed1, int defaults) {
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.titleLines = titleLines;
        this.focused = focused;
        this.showBorder = showBorder;
        this.verticalSpacing = verticalSpacing;
        this.colors = colors;
        this.width = width;
        this.height = height;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.background = background;
        this.footer = footer;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on the first word only, forcing the replayed call. changed1 goes through
        // updateChangedFlags as captured.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        CardComposables.ProgressBar(this.onClick, title, this.subtitle, progress, titleLines, focused, this.showBorder, verticalSpacing, colors, width, height, contentPadding, spacing, background, (Function3) footer, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
