/*
 * Defers one of two label-and-click composables. The four-argument constructor sets variant 1,
 * whose invoke calls ErrorText.Show. The five-argument constructor sets variant 0, which calls
 * PreferenceStore.PreferenceButton. Both pass the captured label, click function and modifier with
 * the Composer received as the first argument.
 */
package app.ui2;

import app.coroutines2.PreferenceStore;
import app.setup.ErrorText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int variant;
    public final int flags;

    public TextButtonLambda(String str, Function0 function0, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 1;
        this.label = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    /**
     * Here the last argument becomes flags.
     */
    public TextButtonLambda(String str, Function0 function0, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.label = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // PreferenceButton gets the constant 1 as changed flags and flags as its final
                // argument. ErrorText.Show instead gets flags ORed with 1 as its changed flags.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PreferenceStore.PreferenceButton(this.label, this.onClick, this.modifier, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ErrorText.Show(this.label, this.onClick, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
