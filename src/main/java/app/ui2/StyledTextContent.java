/*
 * Repeats one ComposeUtilsBridge.InitialAvatar call with the stored text, color string, modifier,
 * font size, label and enabled flag.
 */
package app.ui2;

import app.coroutines2.bridge.ComposeUtilsBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    public final String $text;
    public final String $color;
    public final boolean $enabled;
    public final float $fontSize;
    public final String $label;
    /**
     * $maxLines and $overflow fill the two int slots after the composer. $maxLines gets bit 0 set
     * and goes through updateChangedFlags, so a stored 6 is sent as the update of 7, while
     * $overflow is passed unchanged.
     */
    public final int $maxLines;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $overflow;

    public StyledTextContent(String text, String color, androidx.compose.ui.Modifier modifier, float fontSize, String label, boolean enabled, int maxLines, int overflow) {
        this.$text = text;
        this.$color = color;
        this.$modifier = modifier;
        this.$fontSize = fontSize;
        this.$label = label;
        this.$enabled = enabled;
        this.$maxLines = maxLines;
        this.$overflow = overflow;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ComposeUtilsBridge.InitialAvatar(this.$text, this.$color, this.$modifier, this.$fontSize, this.$label, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$maxLines | 1), this.$overflow);
        return Unit.INSTANCE;
    }
}
