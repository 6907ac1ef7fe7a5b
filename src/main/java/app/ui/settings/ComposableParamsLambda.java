/*
 * Holds every argument of one SettingsStepperRow call. When invoked with a Composer, it runs
 * SettingsStepperRow again with those same values on that Composer, so the row can be recomposed
 * from its captured inputs.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableParamsLambda implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector $leadingIcon;
    public final String $description;
    public final int $descriptionRes;
    public final boolean $enabled;
    public final int $icon;
    public final int $labelRes;
    public final Function0 $onClick;
    public final Function1 $onValueChange;
    public final androidx.compose.ui.Modifier $this_SettingsStepperRow;
    public final String $title;
    /**
     * These are the flag words for the call: $changed is ORed with 1 and passed through
     * updateChangedFlags before each call, while $changed1 is passed on as stored.
     */
    public final int $changed;
    public final int $changed1;
    public final int $value;
    public final String $tag;

    /**
     * The constructor parameters follow SettingsStepperRow's parameter order, with the two flag
     * words last.
     */
    public ComposableParamsLambda(androidx.compose.ui.graphics.vector.ImageVector leadingIcon, String str, int i, String str2, int i2, int i3, int i4, Function1 function1, String str3, Function0 function0, boolean z, androidx.compose.ui.Modifier modifier, int i5, int i6) {
        this.$leadingIcon = leadingIcon;
        this.$title = str;
        this.$labelRes = i;
        this.$description = str2;
        this.$descriptionRes = i2;
        this.$icon = i3;
        this.$value = i4;
        this.$onValueChange = function1;
        this.$tag = str3;
        this.$onClick = function0;
        this.$enabled = z;
        this.$this_SettingsStepperRow = modifier;
        this.$changed = i5;
        this.$changed1 = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only dereferenced, so a null throws NullPointerException;
        // otherwise its value is unused, and the flags come from $changed instead.
        int I = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        SettingsRows.SettingsStepperRow(this.$leadingIcon, this.$title, this.$labelRes, this.$description, this.$descriptionRes, this.$icon, this.$value, this.$onValueChange, this.$tag, this.$onClick, this.$enabled, this.$this_SettingsStepperRow, (androidx.compose.runtime.Composer) obj, I, this.$changed1);
        return Unit.INSTANCE;
    }
}
