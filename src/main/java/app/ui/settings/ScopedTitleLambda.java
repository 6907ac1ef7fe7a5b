/*
 * Holds the arguments of one SettingsActionRow call, including three callbacks and a weight, and
 * on invoke calls SettingsRows.SettingsActionRow again with them on the given Composer.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedTitleLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector $leadingIcon;
    public final String $description;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onMoreInfoFocused;
    public final androidx.compose.ui.Modifier $this_SettingsScrollArrow;
    public final String $title;
    public final String $tag;
    public final float $weight;
    /**
     * This is the only flag word. Every call ORs it with 1 and passes the result through
     * updateChangedFlags, so the stored value itself never changes.
     */
    public final int $changed;

    /**
     * The constructor parameters follow SettingsActionRow's parameter order, with the flag word
     * last. invoke keeps that order and inserts the Composer before the flags.
     */
    public ScopedTitleLambda(androidx.compose.ui.graphics.vector.ImageVector leadingIcon, String str, String str2, String str3, boolean z, float f, Function0 function0, Function0 function02, Function0 function03, androidx.compose.ui.Modifier modifier, int i) {
        this.$leadingIcon = leadingIcon;
        this.$title = str;
        this.$tag = str2;
        this.$description = str3;
        this.$enabled = z;
        this.$weight = f;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$onMoreInfoFocused = function03;
        this.$this_SettingsScrollArrow = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed only to check it: a null throws NullPointerException,
        // and its value is not used.
        int I = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        SettingsRows.SettingsActionRow(this.$leadingIcon, this.$title, this.$tag, this.$description, this.$enabled, this.$weight, this.$onClick, this.$onLongClick, this.$onMoreInfoFocused, this.$this_SettingsScrollArrow, (androidx.compose.runtime.Composer) obj, I);
        return Unit.INSTANCE;
    }
}
