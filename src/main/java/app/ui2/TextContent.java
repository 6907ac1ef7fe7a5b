/*
 * Restart lambda for CardTitleText. It keeps the text, selected flag, style, modifier and color of
 * one call and replays it with the Composer that Compose passes in.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.CardTitleTextKt;

public final class TextContent implements Function2 {
    public final String text;
    public final boolean selected;
    public final androidx.compose.ui.text.TextStyle style;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public TextContent(String text, boolean selected, androidx.compose.ui.text.TextStyle style, androidx.compose.ui.Modifier modifier, long color, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The captured flags get bit 0 set before updateChangedFlags, so the replay is forced.
        // defaults goes through as captured, and the incoming integer is only cast.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CardTitleTextKt.CardTitleText(this.text, selected, this.style, modifier, color, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
