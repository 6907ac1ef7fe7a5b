/*
 * Calls TextRowKt.TextRow again with a captured title, subtitle, style and color whenever a
 * Composer callback fires.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowRenderer implements Function2 {
    public final String text;
    public final String subtitle;
    public final TextStyle style;
    public final long color;

    /**
     * The changed argument is discarded. invoke always passes updateChangedFlags(1) as the flag
     * word, whatever the caller supplied.
     */
    public TextRowRenderer(String text, String subtitle, TextStyle style, long color, int changed) {
        this.text = text;
        this.subtitle = subtitle;
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        ((Integer) b).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        TextRowKt.TextRow(text, subtitle, style, color, composer, changed);
        return Unit.INSTANCE;
    }
}
