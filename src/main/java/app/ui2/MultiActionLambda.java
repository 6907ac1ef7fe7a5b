/*
 * Packs seven composable calls behind one Function2 chosen by variant. Values 0 to 5 call
 * AlertIcon, AlertBody, AlertButtons, AlertHeader, AlertFooter and AlertContent with target as a
 * Modifier. Any other value calls DetailContentRenderer.SemanticLabel with target as a String. The
 * String constructor always sets variant 6, and the Modifier constructor takes the variant from
 * its last argument. The long is forwarded to every call. flags is ORed with 1 as the alert
 * branches' changed flags, but SemanticLabel receives it unchanged as its final argument.
 */
package app.ui2;

import app.ui.detail.DetailContentRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiActionLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final long time;
    public final int flags;

    /**
     * This is the only constructor that stores a String in target. Fixing the variant at 6 sends
     * invoke to the String branch, and extra becomes flags.
     */
    public MultiActionLambda(int i, int extra, long j, String str) {
        this.variant = 6;
        this.target = str;
        this.time = j;
        this.flags = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // target's runtime type must match the branch. A Modifier-built instance whose variant
        // lies outside 0 to 5 reaches the default cast to String and throws ClassCastException.
        switch (this.variant) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Each alert call takes the flags first, then the long and the composer, with the
                // modifier last.
                AlertDialogKt.AlertIcon(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.time, composer, modifier);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertBody(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.time, composer2, modifier2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertButtons(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.time, composer3, modifier3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.ui.Modifier modifier4 = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertHeader(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.time, composer4, modifier4);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.ui.Modifier modifier5 = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertFooter(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.time, composer5, modifier5);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.ui.Modifier modifier6 = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AlertDialogKt.AlertContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.time, composer6, modifier6);
                return Unit.INSTANCE;
            default:
                String str = (String) this.target;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Here the changed flags are the constant 1 and the captured flags go last, so a
                // flags value of 0 is passed as 0.
                DetailContentRenderer.SemanticLabel(str, this.time, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The fourth argument selects the alert call and must lie between 0 and 5; the third becomes
     * the flags that get the force bit.
     */
    public MultiActionLambda(androidx.compose.ui.Modifier modifier, long j, int i, int i2) {
        this.variant = i2;
        this.target = modifier;
        this.time = j;
        this.flags = i;
    }
}
