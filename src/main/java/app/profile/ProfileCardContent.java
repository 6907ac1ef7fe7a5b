/*
 * Holds the arguments of one pinBoxes call and replays them with the Composer given to invoke. The
 * seven values pass through in constructor order, after changed is ORed with 1 and run through
 * updateChangedFlags.
 */
package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileCardContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean isSelected;
    public final boolean isFocused;
    public final float borderWidth;
    public final boolean isError;
    public final Modifier modifier;
    public final int changed;

    public ProfileCardContent(String str, boolean z, boolean z2, boolean z3, float f, boolean z4, Modifier modifier, int i) {
        this.label = str;
        this.enabled = z;
        this.isSelected = z2;
        this.isFocused = z3;
        this.borderWidth = f;
        this.isError = z4;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        String str = this.label;
        boolean z = this.enabled;
        boolean z2 = this.isSelected;
        boolean z3 = this.isFocused;
        float f = this.borderWidth;
        boolean z4 = this.isError;
        Modifier modifier = this.modifier;
        int iI = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Four booleans sit next to each other in this call, so their order must match pinBoxes
        // exactly; the compiler cannot catch a swap.
        ProfileComposables.pinBoxes(str, z, z2, z3, f, z4, modifier, composer, iI);
        return Unit.INSTANCE;
    }
}
