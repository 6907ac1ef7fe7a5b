/*
 * Repeats one SectionLayout.Section call with the sixteen stored values, a Composer and three flag
 * words. Each invoke passes the values in the constructor's order. Only the first flag word gets
 * bit 0 forced; the first two go through updateChangedFlags and the third is passed unchanged.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final float $block;
    public final long $focus;
    /**
     * Types, not names, describe several fields: $horizontalAlignment is an ExitTransition,
     * $requester an EnterTransition, $overview a boolean, $focus a long and $style a Function2.
     * The order of the transition arguments must match Section's parameters.
     */
    public final androidx.compose.animation.ExitTransition $horizontalAlignment;
    public final int $index;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onFocusEnter;
    public final boolean $overview;
    public final androidx.compose.animation.EnterTransition $requester;
    public final boolean $restorable;
    public final boolean $showFooter;
    public final boolean $showHeader;
    public final Function2 $style;
    public final String $subtitle;
    public final String $text;
    public final Function3 $title;

    public SectionContent(String text, String subtitle, boolean showHeader, boolean showFooter, Function0 onClick, Function0 onFocusEnter, boolean restorable, int index, long focus, Function2 style, Function3 title, boolean overview, float block, androidx.compose.ui.Modifier modifier, androidx.compose.animation.EnterTransition requester, androidx.compose.animation.ExitTransition horizontalAlignment, int changed, int changed1, int changed2) {
        this.$text = text;
        this.$subtitle = subtitle;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$onClick = onClick;
        this.$onFocusEnter = onFocusEnter;
        this.$restorable = restorable;
        this.$index = index;
        this.$focus = focus;
        this.$style = style;
        this.$title = title;
        this.$overview = overview;
        this.$block = block;
        this.$modifier = modifier;
        this.$requester = requester;
        this.$horizontalAlignment = horizontalAlignment;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a stored $$changed of 2 goes in as 3, while $$changed1 goes in as stored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Neighbouring arguments that share a type, such as $onClick and $onFocusEnter or the
        // booleans, can be swapped without a compile error, so keep this order aligned with
        // Section.
        SectionLayout.Section(this.$text, this.$subtitle, this.$showHeader, this.$showFooter, this.$onClick, this.$onFocusEnter, this.$restorable, this.$index, this.$focus, this.$style, this.$title, this.$overview, this.$block, this.$modifier, this.$requester, this.$horizontalAlignment, composer, changedFlags, changedFlags1, this.$$changed2);
        return Unit.INSTANCE;
    }
}
