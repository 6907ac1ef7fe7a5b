/*
 * Repeats one ComposeUtilsBridge.ImdbLogo call with the two stored Modifier values, a TextStyle
 * and a long, adding bit 0 to the stored flag word before updateChangedFlags.
 */
package app.ui2;

import app.coroutines2.bridge.ComposeUtilsBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallContent implements Function2 {
    public final int $$changed;
    public final androidx.compose.ui.Modifier $label;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.text.TextStyle $seed;
    public final long $style;

    /**
     * $label is a second Modifier and $style a long. Each is forwarded in the slot it was stored
     * from, so swapping the two Modifier arguments would still compile.
     */
    public ComposableCallContent(androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle seed, long style, androidx.compose.ui.Modifier label, int changed) {
        this.$modifier = modifier;
        this.$seed = seed;
        this.$style = style;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ComposeUtilsBridge.ImdbLogo(this.$modifier, this.$seed, this.$style, this.$label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
